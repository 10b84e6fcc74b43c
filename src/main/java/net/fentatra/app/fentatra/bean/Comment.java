/*
 * Holds one review of a good: the reviewer, the text, and any images as a plain list of URL
 * strings. Because it is Serializable with a CommentUser field, that class must also be
 * Serializable whenever user is set, or writing the comment fails.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a good's comments_data.
 */
public class Comment implements Serializable {

    /**
     * user : {"user_name_view":"用户名示例","avatar":"http://203.0.113.10:9090/statics/uploads/avatar.JPEG"}
     * content : 很好
     * images : ["http://203.0.113.10:9090/statics/uploads/comment/1.jpg"]
     */

    private CommentUser user;
    private String content;
    /**
     * Image URLs; null or empty when the comment has none.
     */
    private List<String> images;

    public CommentUser getUser() {
        return user;
    }

    public void setUser(CommentUser user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
