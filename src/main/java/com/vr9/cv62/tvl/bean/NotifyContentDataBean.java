package com.vr9.cv62.tvl.bean;

import java.util.List;

/** The local notifications of the "notifyLocalJson" param; null until it is parsed. */
public class NotifyContentDataBean {
    /**
     * One shared instance, replaced each time new json is parsed.
     */
    private static NotifyContentDataBean instance;
    /**
     * May be null or empty, so readers check both.
     */
    public List<Content> data;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static void setInstance(NotifyContentDataBean bean) {
        instance = bean;
    }

    public static class Content {
        public String title;
        public String content;
        public String url;
    }
}
