// Stand-in for RongCloud's IM server link: how the RongIMClient stand-in reaches its message server.
package io.rong.imlib;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * The IM server as the client sees it. A message travels as a JSON record: "id" (given by the
 * server, rising), "type" ("private" or "group"), "senderUserId", "targetId" (the receiving user
 * or the group), "objectName" (the content's MessageTag value), "content" (the text of the
 * content's encode()) and "sentTime" (ms). The default is {@link LocalImServer}, in this process;
 * another server is plugged in with {@link RongIMClient#setTransport}.
 */
public interface ImTransport {
    /** The user id the token was issued for, or null when the server does not accept it. */
    String connect(String token) throws IOException;

    /** Stores a record sent by the token's user; returns it as stored, with its id and time. */
    JSONObject send(String token, JSONObject record) throws IOException;

    /** The records the token's user sent or receives, with an id above afterId, oldest first. */
    List<JSONObject> fetch(String token, long afterId) throws IOException;
}
