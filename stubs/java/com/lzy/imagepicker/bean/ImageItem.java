// Stand-in for the image-picker library's picked image: the file path and name handed back in the result Intent.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
        this.name = path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
