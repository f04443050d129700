/*
 * Shape of the account list reply as Gson fills it: a success flag, a message in content that is
 * shown when success is false, and vipList entries, each with an account and a password.
 */
package com.share.vipmaster.entity;

import java.util.List;

public class VIPBeen {
    private boolean success;
    private String content;
    private List<Item> vipList;

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }

    public List<Item> getVipList() {
        return vipList;
    }

    public static class Item {
        private String account;
        private String password;

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }
    }
}
