// Stand-in for Cocos2d-x's Lua bridge: with no Lua state here, it logs and keeps what each Lua
// function id received and which ids were released.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {

    public static final Map<Integer, List<String>> received = new HashMap<Integer, List<String>>();
    public static final Set<Integer> released = new HashSet<Integer>();

    /**
     * Cocos2d-x's bridge methods are native, call into Lua and return an int; these return
     * nothing.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Cocos2dxLuaJavaBridge", "Lua function " + luaFunctionId + " <- " + value);
        if (!received.containsKey(luaFunctionId)) {
            received.put(luaFunctionId, new ArrayList<String>());
        }
        received.get(luaFunctionId).add(value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.i("Cocos2dxLuaJavaBridge", "Lua function " + luaFunctionId + " released");
        released.add(luaFunctionId);
    }
}
