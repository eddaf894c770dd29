package com.belvira.nft.bean;

import java.io.Serializable;

/**
 * Target type for the share_params data. The only caller parses the data into it and reads
 * nothing, so it declares no fields; Gson skips the unknown keys.
 */
public class ShareParamsBean implements Serializable {
}
