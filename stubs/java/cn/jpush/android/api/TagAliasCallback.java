/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.TagAliasCallback): receives the outcome of setting the
 * alias and tags (code 0 = success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
