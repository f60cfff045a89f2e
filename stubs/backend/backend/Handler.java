/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): an action's code.
 */
package backend;

/**
 * Answers one (endpoint, action) pair. Return a {@link Reply}, a fastjson JSONObject/JSONArray
 * (sent as is), or null (sent as {@code Reply.ok()}). An exception becomes the envelope
 * {@code state:false, errcode:"-1", errmsg:<its message>}.
 */
public interface Handler {
    Object handle(Req r) throws Exception;
}
