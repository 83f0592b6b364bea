package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.List;

/**
 * A folder of pictures on the device, as the image picker lists it: its newest picture is the
 * cover.
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
}
