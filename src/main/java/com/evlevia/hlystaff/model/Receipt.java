/*
 * Maps the xUtils table Receipt onto public fields with no constructors or accessors. Each field
 * binds to the column named in its annotation rather than its own name, so goodsCode reads and
 * writes column GoodsCode.
 */
package com.evlevia.hlystaff.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Receipt")
public class Receipt implements Serializable {
    /**
     * 主键
     */
    @Column(name = "id", isId = true)
    private int id;
    /**
     * 货物代码
     */
    @Column(name = "GoodsCode")
    public String goodsCode;
    /**
     * 货物名称
     */
    @Column(name = "goodsName")
    public String goodsName;
    @Column(name = "Specs")
    public String specs;
    /**
     * 入仓状态
     */
    @Column(name = "InCargoStatus")
    public int inCargoStatus;
    /**
     * 件数
     */
    @Column(name = "InPiece")
    public int inPiece;
    /**
     * An int column that is 0 on a new object until set.
     */
    @Column(name = "OrderNum")
    public int orderNum;
}
