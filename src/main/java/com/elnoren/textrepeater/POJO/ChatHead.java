/*
 * Holds one mutable string, clicked, which the constructor sets and the setter replaces.
 */
package com.elnoren.textrepeater.POJO;

public class ChatHead {
    private String clicked;

    public ChatHead(String clicked) {
        this.clicked = clicked;
    }

    public String getClicked() {
        return clicked;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }
}
