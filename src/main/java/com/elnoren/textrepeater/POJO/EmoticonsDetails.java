/*
 * Pairs two mutable strings, a title and an emoticons value. The constructor sets both together,
 * and each can then be read or replaced on its own; nothing is validated.
 */
package com.elnoren.textrepeater.POJO;

public class EmoticonsDetails {
    private String title;
    private String emoticons;

    public EmoticonsDetails(String title, String emoticons) {
        this.title = title;
        this.emoticons = emoticons;
    }

    public String getEmoticons() {
        return emoticons;
    }

    public String getTitle() {
        return title;
    }

    public void setEmoticons(String emoticons) {
        this.emoticons = emoticons;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
