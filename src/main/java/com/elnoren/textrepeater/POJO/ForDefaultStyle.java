/*
 * Carries nine strings as one record. The constructor fills them all at once in parameter order,
 * and each has its own getter and setter with no checks, so nulls and empty strings pass straight
 * through.
 */
package com.elnoren.textrepeater.POJO;

public class ForDefaultStyle {
    private String title;
    private String data;
    private String normal;
    private String edited;
    private String addStar;
    private String addBrac;
    private String star;
    private String start_brac;
    private String end_brac;

    /**
     * Arguments are stored by position, so callers must keep this order; swapping two adjacent
     * strings, such as start_brac and end_brac, still compiles but mixes up the values.
     */
    public ForDefaultStyle(String title, String data, String normal, String edited, String addStar, String addBrac, String star, String start_brac, String end_brac) {
        this.title = title;
        this.data = data;
        this.normal = normal;
        this.edited = edited;
        this.addStar = addStar;
        this.addBrac = addBrac;
        this.star = star;
        this.start_brac = start_brac;
        this.end_brac = end_brac;
    }

    public String getAddBrac() {
        return addBrac;
    }

    public String getAddStar() {
        return addStar;
    }

    public String getData() {
        return data;
    }

    public String getEdited() {
        return edited;
    }

    public String getEnd_brac() {
        return end_brac;
    }

    public String getNormal() {
        return normal;
    }

    public String getStar() {
        return star;
    }

    public String getStart_brac() {
        return start_brac;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter replaces one field and leaves the other eight untouched; holders share the
     * object by reference, so a change is seen by every one of them.
     */
    public void setAddBrac(String addBrac) {
        this.addBrac = addBrac;
    }

    public void setAddStar(String addStar) {
        this.addStar = addStar;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEdited(String edited) {
        this.edited = edited;
    }

    public void setEnd_brac(String end_brac) {
        this.end_brac = end_brac;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStart_brac(String start_brac) {
        this.start_brac = start_brac;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
