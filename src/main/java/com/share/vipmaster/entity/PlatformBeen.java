/*
 * Shape of the platform list reply as Gson fills it: a success flag, a message in content, and
 * homeList entries, each with an id, name, detail, last update time and icon name. Gson fills the
 * fields, and code reads them back only through the getters.
 */
package com.share.vipmaster.entity;

import java.util.List;

public class PlatformBeen {
    private boolean success;
    private String content;
    private List<Item> homeList;

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }

    public List<Item> getHomeList() {
        return homeList;
    }

    public static class Item {
        private int id;
        private String name;
        private String detail;
        private String lastTime;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getIcon() {
            return icon;
        }
    }
}
