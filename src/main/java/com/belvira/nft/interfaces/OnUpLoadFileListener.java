/*
 * Upload outcome callbacks: failure with message, completion with ImageBean list and message, or
 * empty input.
 */
package com.belvira.nft.interfaces;

import com.belvira.nft.bean.ImageBean;

import java.util.List;

public interface OnUpLoadFileListener {
    void onFailUploadFile(String message);
    void onComplete(List<ImageBean> images, String message);
    void onFilesEmpty();
}
