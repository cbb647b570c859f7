/*
 * Holds a resource's name and domain, either of which may be null.
 */
package com.teldebex.vsmobs.util;

import javax.annotation.Nullable;

public class ResourceData {

    public final String resourceName;
    public final String resourceDomain;

    public ResourceData(@Nullable String name, @Nullable String domain) {
        this.resourceName = name;
        this.resourceDomain = domain;
    }

    /**
     * With domain "a" and name "b" this returns "a:b"; a null part prints as "null".
     */
    public String ToString() {
        return this.resourceDomain + ":" + this.resourceName;
    }

}
