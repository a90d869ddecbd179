// Stand-in for the 1.8 server's NBT compound tag: named string and boolean values.
package net.minecraft.server.v1_8_R3;

import java.util.*;

public class NBTTagCompound {
    private final Map<String, Object> values = new TreeMap<>();

    public boolean hasKey(String key) { return values.containsKey(key); }
    public String getString(String key) { return values.get(key) instanceof String ? (String) values.get(key) : ""; }
    public void setString(String key, String value) { values.put(key, value); }
    public void setBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void remove(String key) { values.remove(key); }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof NBTTagCompound && values.equals(((NBTTagCompound) other).values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /**
     * Prints {key=value} pairs in key order, the titleID=<id> form the tests search for; the
     * server's own compound joins key and value with a colon.
     */
    @Override
    public String toString() { return values.toString(); }
}
