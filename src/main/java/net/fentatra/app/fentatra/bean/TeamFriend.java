/*
 * Serializable team member entry with an online flag, user id, user number and nickname.
 * on_line_state is the only boolean, so its getter follows the is-prefix bean form.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class TeamFriend implements Serializable {

    /**
     * on_line_state : true
     * user_id : 1
     * user_number_code : 15243
     * nickname : 示例昵称
     */

    private boolean on_line_state;
    private String user_id;
    /**
     * Kept as a string even though the sample value is numeric, like user_id above.
     */
    private String user_number_code;
    private String nickname;

    public boolean isOn_line_state() {
        return on_line_state;
    }

    public void setOn_line_state(boolean on_line_state) {
        this.on_line_state = on_line_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_number_code() {
        return user_number_code;
    }

    public void setUser_number_code(String user_number_code) {
        this.user_number_code = user_number_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
