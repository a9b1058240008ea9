/*
 * Parses JSON into an instance of the given class with one shared Gson built in the static
 * initializer; callers must cast the returned Object.
 */
package common.util;

import com.google.gson.Gson;

public final class JsonUtils<W>
{
    private static Gson gson = null;
    static
    {
        if (gson == null)
        {
            gson = new Gson();
        }
    }
    
    public static Object fromJson(String json , Class<?> className)
    {
        Object object = null;
        if (gson != null)
            object = gson.fromJson(json, className);
        return object;
    }
}
