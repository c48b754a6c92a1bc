package com.talviren.bean;

/**
 * One row of a tag list: the id and name of a category, tag or saved search, the label of its
 * button and the action that a tap on it takes (see Populartag_adapter).
 */
public class Populartag_bean {

    String id, name, btn_txt;
    int action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBtn_txt(String btn_txt) {
        this.btn_txt = btn_txt;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
