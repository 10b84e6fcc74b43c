/*
 * Holds the signed-in user's profile strings, the session token and a nested zc_user_info object.
 * It is Serializable, so the whole profile can be stored or passed in a Bundle. That requires
 * UserInfo2 to be Serializable too whenever zc_user_info is set, or writing it throws
 * NotSerializableException.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

/**
 * The logged-in user as user/login and user/reg return it in data. The token is sent back by
 * WonderfulOkhttpUtils with every request, as the API names no user in most routes.
 */
public class UserInfo implements Serializable {

    /**
     * nickname : 示例昵称
     * avatar : http://203.0.113.10:9090/statics/uploads/avatar.JPEG
     * mobile : 13800000000
     * gender_text : 保密
     * number_code : ABCDE
     * token : 3f2a…
     */

    private String nickname;
    private String avatar;
    /**
     * mobile is text, so leading digits and formatting are kept.
     */
    private String mobile;
    private String gender_text;
    private String number_code;
    /**
     * The token is a plain field, so any serialized copy of this object carries it too.
     */
    private String token;
    /**
     * Null when the response omits it; callers dereference it directly.
     */
    private UserInfo2 zc_user_info;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public String getNumber_code() {
        return number_code;
    }

    public void setNumber_code(String number_code) {
        this.number_code = number_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo2 getZc_user_info() {
        return zc_user_info;
    }

    public void setZc_user_info(UserInfo2 zc_user_info) {
        this.zc_user_info = zc_user_info;
    }
}
