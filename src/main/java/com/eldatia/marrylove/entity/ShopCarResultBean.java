/*
 * Carries a single selectedVehicleId string alongside whatever BaseHttpBean provides, with a plain
 * getter and setter.
 */
package com.eldatia.marrylove.entity;

public class ShopCarResultBean extends BaseHttpBean {
    private String selectedVehicleId;

    public String getSelectedVehicleId() {
        return selectedVehicleId;
    }

    public void setSelectedVehicleId(String selectedVehicleId) {
        this.selectedVehicleId = selectedVehicleId;
    }
}
