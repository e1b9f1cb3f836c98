/*
 * Mutable holder for one group member's seven string fields, filled either through the
 * all-argument constructor or through the no-argument constructor and the setters. Getters return
 * the stored references unchanged, and no field is validated, so any of them may be null.
 */
package com.obridex.sam.Models;

public class GroupMembersModel {
    /**
     * Fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    String id;
    String displayName;
    String employeeId;
    String jobTitle;
    String mail;
    String officeLocation;
    String userPrincipalName;

    /**
     * Arguments must be given in the same order as the fields; all are Strings, so a swapped pair
     * still compiles.
     */
    public GroupMembersModel(String id,
                                   String displayName,
                                   String employeeId,
                                   String jobTitle,
                                   String mail,
                                   String officeLocation,
                                   String userPrincipalName) {
        this.id = id;
        this.displayName = displayName;
        this.employeeId = employeeId;
        this.jobTitle = jobTitle;
        this.mail = mail;
        this.officeLocation = officeLocation;
        this.userPrincipalName = userPrincipalName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getMail() {
        return mail;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getUserPrincipalName() {
        return userPrincipalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public void setUserPrincipalName(String userPrincipalName) {
        this.userPrincipalName = userPrincipalName;
    }

    /**
     * Leaves every field null until a setter or a same-package assignment fills it.
     */
    public GroupMembersModel(){

    }
}
