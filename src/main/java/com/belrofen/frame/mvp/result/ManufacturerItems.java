/*
 * Holds three private int identifiers and ten private String name fields as one plain record, with
 * no behavior defined in the class.
 */
package com.belrofen.frame.mvp.result;

public class ManufacturerItems {
    private int id;
    private int manufacturerId;
    private int itemsId;
    private String nameA;
    private String nameB;
    private String nameC;
    private String nameD;
    private String nameE;
    private String nameFr;
    private String nameEs;
    private String nameTw;
    private String nameCn;
    private String name;
}
