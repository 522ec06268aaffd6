/*
 * Describes one container entry with an id, a text description, a level, a parent id, a sort value
 * and a version number, all held as plain fields behind getters and setters with no checks.
 */
package com.android.sqwl.mvp.entity;

public class HomeIconEntity {
    private int id;
    private String containerDesc;
    private int containerLevel;
    /**
     * An int that reads 0 when never set, so a parent id of 0 cannot be told apart from a missing
     * one. Nothing here checks that it points to a real entry.
     */
    private int parentContainerId;
    private int sort;
    private int versionNumber;

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContainerDesc() {
        return containerDesc;
    }

    public void setContainerDesc(String containerDesc) {
        this.containerDesc = containerDesc;
    }

    public int getContainerLevel() {
        return containerLevel;
    }

    public void setContainerLevel(int containerLevel) {
        this.containerLevel = containerLevel;
    }

    public int getParentContainerId() {
        return parentContainerId;
    }

    public void setParentContainerId(int parentContainerId) {
        this.parentContainerId = parentContainerId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
