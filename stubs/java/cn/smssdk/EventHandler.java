// Stand-in for the SMS code service cn.smssdk: the handler its callers register.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
