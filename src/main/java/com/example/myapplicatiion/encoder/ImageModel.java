/*
 * Holds one image path with a folder name and an image count. toString gives a field summary only
 * when imagePath is non-empty and otherwise falls back to Object.toString.
 */
package com.example.myapplicatiion.encoder;

import android.text.TextUtils;

public class ImageModel {
    public String imagePath;
    public String folderName;
    public int imageCount = 0;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        if (TextUtils.isEmpty(imagePath)) return super.toString();
        return "Model_Image { imagePath=" + this.imagePath + ",folderName=" + this.folderName + ",imageCount=" + this.imageCount + " }";
    }
}
