// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.db.model.User: a cached user as the kit's LiveData holds it.
package io.rong.imkit.userinfo.db.model;

public class User {
    public final String id;
    public final String name;
    public final String portraitUri;

    public User(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }
}
