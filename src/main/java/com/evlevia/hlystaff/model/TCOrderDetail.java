/*
 * Holds one line of a TCOrder as five text columns with xUtils annotations, and is Serializable so
 * it can be carried inside the order's list.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TaishiMoveOrderDetail")
public class TCOrderDetail implements Serializable{

    @Column(name = "Model")                //型号
    public String Model;
    @Column(name = "Specification")               //尺寸
    public String Specification;
    @Column(name = "Figure")             //花纹
    public String Figure;
    @Column(name = "Batch")              //批次号
    public String Batch;
    /**
     * Number is text, so summing the lines of an order means parsing each one: "4" and "6" give 10
     * only after conversion, while string concatenation gives "46".
     */
    @Column(name = "Number")            //件数
    public String Number;


    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getFigure() {
        return Figure;
    }

    public void setFigure(String figure) {
        Figure = figure;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    @Override
    public String toString() {
        // Prints all five fields, a null one as 'null' in quotes; this is the text
        // TCOrder.toString shows for each line.
        return "TCOrderDetail{" +
                "Model='" + Model + '\'' +
                ", Specification='" + Specification + '\'' +
                ", Figure='" + Figure + '\'' +
                ", Batch='" + Batch + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }
}
