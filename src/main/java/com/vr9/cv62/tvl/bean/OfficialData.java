package com.vr9.cv62.tvl.bean;

import org.litepal.crud.LitePalSupport;

/** A quote card: its theme (classes), id, text, picture (src) and whether it is collected. */
public class OfficialData extends LitePalSupport {
    private String classes;
    private String nameId;
    private String text;
    private String src;
    /**
     * Stored by LitePal as 1 or 0, which is why queries compare with "1".
     */
    private boolean collect;

    public String getNameId() {
        return nameId;
    }

    public String getText() {
        return text;
    }

    public String getSrc() {
        return src;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
