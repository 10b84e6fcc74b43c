/*
 * Serializable commenter details: a display name and an avatar image URL, both strings, named with
 * the same underscored keys as the sample above.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class CommentUser implements Serializable {

    /**
     * user_name_view : 用户名示例
     * avatar : http://203.0.113.10:9090/statics/uploads/avatar.JPEG
     */

    private String user_name_view;
    private String avatar;

    public String getUser_name_view() {
        return user_name_view;
    }

    public void setUser_name_view(String user_name_view) {
        this.user_name_view = user_name_view;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
