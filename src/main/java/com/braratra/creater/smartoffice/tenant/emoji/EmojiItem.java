package com.braratra.creater.smartoffice.tenant.emoji;

import java.io.Serializable;

/**
 * One emoji of the panel: its drawable and the character(s) it stands for in text. Serializable,
 * because RecentFaceStore keeps the recently used ones as a serialized list.
 */
public class EmojiItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int imageUri;
    private String content;

    public int getImageUri() {
        return imageUri;
    }

    public void setImageUri(int imageUri) {
        this.imageUri = imageUri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
