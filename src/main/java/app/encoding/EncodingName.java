/*
 * Immutable value type holding a non-null encoding name, where equality and hashing depend only on
 * that string, so two instances with the same name act as the same map key.
 */
package app.encoding;

import textutil.NestedRecord;

public final class EncodingName
{
    public final String name;

    public EncodingName(String name)
    {
        // Rejecting null here lets equals, hashCode and toString use name without their own null
        // checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        String name = ((EncodingName) obj).name;
        return this.name.equals(name);
    }

    @Override
    public final int hashCode()
    {
        return 1000003 ^ name.hashCode();
    }

    @Override
    public final String toString()
    {
        return NestedRecord.appendParts(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
