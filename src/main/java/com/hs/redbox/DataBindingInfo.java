/*
 * An empty class that only carries the data-binding build annotation.
 */
package com.hs.redbox;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
