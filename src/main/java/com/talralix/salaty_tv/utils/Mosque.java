/*
 * Immutable holder for a mosque's id, name, delegation and gouvernorate strings, which are set
 * once in the constructor and read through getters.
 */
package com.talralix.salaty_tv.utils;

public class Mosque {
    private final String id;
    private final String masjidName;
    private final String delegation;
    private final String gouvernorate;

    public Mosque(String id, String masjidName, String delegation, String gouvernorate) {
        this.id = id;
        this.masjidName = masjidName;
        this.delegation = delegation;
        this.gouvernorate = gouvernorate;
    }

    public String getId() { return id; }
    public String getMasjidName() { return masjidName; }
    public String getDelegation() { return delegation; }
    public String getGouvernorate() { return gouvernorate; }
}
