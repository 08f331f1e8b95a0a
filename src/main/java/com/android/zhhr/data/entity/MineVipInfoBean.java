/*
 * Holds member level data on top of BaseBean: six string fields and one int field, each with a
 * plain getter and setter and no validation.
 */
package com.android.zhhr.data.entity;

public class MineVipInfoBean extends BaseBean {

    private String vip_id;
    private String vip_grade;
    private String vip_name;
    /**
     * vip_exp and vip_user_exp are kept as text; nothing here parses them, compares them or
     * relates them to vip_exp_num.
     */
    private String vip_exp;
    private String vip_user_exp;
    /**
     * vip_exp_num is the only numeric field, so it reads 0 when never set, while the string fields
     * read null.
     */
    private int vip_exp_num;
    private String vip_text;

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_grade() {
        return vip_grade;
    }

    public void setVip_grade(String vip_grade) {
        this.vip_grade = vip_grade;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_exp() {
        return vip_exp;
    }

    public void setVip_exp(String vip_exp) {
        this.vip_exp = vip_exp;
    }

    public String getVip_user_exp() {
        return vip_user_exp;
    }

    public void setVip_user_exp(String vip_user_exp) {
        this.vip_user_exp = vip_user_exp;
    }

    public int getVip_exp_num() {
        return vip_exp_num;
    }

    public void setVip_exp_num(int vip_exp_num) {
        this.vip_exp_num = vip_exp_num;
    }

    public String getVip_text() {
        return vip_text;
    }

    public void setVip_text(String vip_text) {
        this.vip_text = vip_text;
    }
}
