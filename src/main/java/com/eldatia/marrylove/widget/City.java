package com.eldatia.marrylove.widget;

/**
 * A row of the city list: id is the section letter ("A"–"Z", or "#"), name the city's name and
 * cityId the server's id of the city.
 */
public class City {
    private String id;
    private String name;
    private String cityId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
