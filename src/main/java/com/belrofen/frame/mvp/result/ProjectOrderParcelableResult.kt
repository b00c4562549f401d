/*
 * Holds one project order record: identity and price, the timestamps of each order stage, shipping
 * and receiver address, frame sizes, and material names in several language variants. It
 * implements Parcelable so it can be written to an Android Parcel and rebuilt from one. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR is the
 * hook the platform calls to rebuild an instance. Nullable numbers go through writeValue/readValue
 * and strings through writeString/readString, so null survives the round trip for every parcelled
 * field. manu is never parcelled, so it is null on any instance rebuilt from a Parcel.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves every field null, so callers can fill only the fields they
 * have; the Parcel constructor delegates to it before reading.
 */
class ProjectOrderParcelableResult() : Parcelable {

    //厂商信息，不写入Parcel
    var manu : ManufacturerResult? = null

    //订单数据
    //创建日期
    var createTime : String? = null

    //主键ID
    var id : Long? = null

    //画心外框
    var outerInside : Int? = null

    //画框ID
    var frameId : Long? = null

    //订单ID
    var orderId : Long? = null

    //订单编号
    var orderNum : String? = null

    //画框价格，厂商报出的钱
    var framePrice : Long? = null

    //客户备注
    var clientRemark : String? = null

    //厂商备注
    var manufacturerRemark : String? = null

    //客户确认备注时间
    var clientConfirmTime : String? = null

    //支付定金时间
    var depositTime : String? = null

    //确认订单单所有时间
    var orderConfirmTime : String? = null

    //待支付尾款时间
    var waitingBalanceTime : String? = null

    //支付尾款时间
    var balanceTime : String? = null

    //发货时间
    var shippingTime : String? = null

    //客户确认收货时间
    var orderReceivedTime : String? = null

    //订单关闭时间-客户端
    var clientOrderCloseTime : String? = null

    //订单关闭时间-厂商
    var manufacturerOrderCloseTime : String? = null

    //物流公司
    var shippingCompany : String? = null

    //物流单号
    var shippingOrderNum : String? = null

    //物流官网
    var shippingWebsite : String? = null

    //物流备注
    var shippingRemark : String? = null

    //收货人
    var receiver : String? = null

    //收货人电话
    var receiverPhone : String? = null

    //收货国家
    var receiptCountry : String? = null

    //收货地区
    var receiptRegion : String? = null

    //收货城市
    var receiptCity : String? = null

    //收货街道
    var receiptStreet : String? = null

    //收货邮编
    var receiptPostal : String? = null

    //报价单状态
    var state : Int? = null

    //币种信息表id
    var currencyId : Long? = null

    //币种名称
    var currencyName : String? = null

    //厂商流水号
    var manufacturerReference : String? = null

    //客户流水号
    var myReference : String? = null

    //框内长
    var frameInnerLength : Long? = null

    //框内宽
    var frameInnerWidth : Long? = null

    //框外长
    var frameOuterLength : Long? = null

    //框外宽
    var frameOuterWidth : Long? = null

    //单位
    var lengthUnit : Int? = null

    //线槽宽
    var mouldingWidth : Long? = null

    //线槽高度
    var mouldingHeight : Long? = null

    //木材名称
    var woodName : String? = null

    //叶材名称
    var leafName : String? = null

    //沥粉/描金方式名称
    var gildingMethodName : String? = null

    //画框类型名称
    var frameTypeName : String? = null

    //生产周期
    var productionTime : String? = null

    //木材名称-中文
    var woodNameCn : String? = null

    //叶材名称-中文
    var leafNameCn : String? = null

    //沥粉/描金方式名称-中文
    var gildingMethodNameCn : String? = null

    //画框类型名称-中文
    var frameTypeNameCn : String? = null

    //生产周期-中文
    var productionTimeCn : String? = null

    //木材名称-法文
    var woodNameFr : String? = null

    //叶材名称-法文
    var leafNameFr : String? = null

    //沥粉/描金方式名称-法文
    var gildingMethodNameFr : String? = null

    //画框类型名称-法文
    var frameTypeNameFr : String? = null

    //生产周期-法文
    var productionTimeFr : String? = null

    //木材名称-繁中
    var woodNameTw : String? = null

    //叶材名称-繁中
    var leafNameTw : String? = null

    //沥粉/描金方式名称-繁中
    var gildingMethodNameTw : String? = null

    //画框类型名称-繁中
    var frameTypeNameTw : String? = null

    //生产周期-繁中
    var productionTimeTw : String? = null

    //木材名称-西班牙
    var woodNameEs : String? = null

    //叶材名称-西班牙
    var leafNameEs : String? = null

    //沥粉/描金方式名称-西班牙
    var gildingMethodNameEs : String? = null

    //画框类型名称-西班牙
    var frameTypeNameEs : String? = null

    //生产周期-西班牙
    var productionTimeEs : String? = null

    //木材名称
    var woodNameA : String? = null

    //叶材名称
    var leafNameA : String? = null

    //沥粉/描金方式名称
    var gildingMethodNameA : String? = null

    //画框类型名称
    var frameTypeNameA : String? = null

    //生产周期
    var productionTimeA : String? = null

    //木材名称
    var woodNameB : String? = null

    //叶材名称
    var leafNameB : String? = null

    //沥粉/描金方式名称
    var gildingMethodNameB : String? = null

    //画框类型名称
    var frameTypeNameB : String? = null

    //生产周期
    var productionTimeB : String? = null

    //木材名称
    var woodNameC : String? = null

    //叶材名称
    var leafNameC : String? = null

    //沥粉/描金方式名称
    var gildingMethodNameC : String? = null

    //画框类型名称
    var frameTypeNameC : String? = null

    //生产周期
    var productionTimeC : String? = null

    //木材名称
    var woodNameD : String? = null

    //叶材名称
    var leafNameD : String? = null

    //沥粉/描金方式名称
    var gildingMethodNameD : String? = null

    //画框类型名称
    var frameTypeNameD : String? = null

    //生产周期
    var productionTimeD : String? = null

    //木材名称
    var woodNameE : String? = null

    //叶材名称
    var leafNameE : String? = null

    //沥粉/描金方式名称
    var gildingMethodNameE : String? = null

    //画框类型名称
    var frameTypeNameE : String? = null

    //生产周期
    var productionTimeE : String? = null

    //画框信息
    //画框图片
    var frameImg : String? = null

    //组成
    var assemblyName : String? = null

    //数量
    var quantity : Int? = null

    //引文
    var reference : String? = null

    //尺寸
    var dimensions : String? = null

    //项目相关
    var projectId : Long? = null
    /**
     * Parcelled as a nullable String between projectId and orderType.
     */
    var projectDo : String? = null


    /**
     * Parcelled with writeValue, so a null orderType stays null after the round trip instead of
     * becoming 0.
     */
    var orderType: Int? = null

    var numTag : Int? = null

    /**
     * Parcelled as a nullable String after numTag and before manufacturerName.
     */
    var orderTime: String? =null

    //厂商名称
    var manufacturerName: String? = null

    //图片的url
    var frameImgWithHead : String? = null

    /**
     * A Parcel stores no field names, only values in sequence, so each read here must match the
     * type and position of the matching write in writeToParcel. If one read is skipped, added or
     * reordered, every later field gets the wrong bytes, or a cast yields null.
     */
    constructor(parcel: Parcel) : this() {
        createTime = parcel.readString()
        // readValue reads the type tag that writeValue stored, so a written null comes back as
        // null and a written 42L comes back as a boxed Long 42. The as? cast gives null instead of
        // throwing if the stored value has another type.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        // Int fields use the same readValue-plus-as? pattern as the Long fields, so a missing
        // value stays null rather than defaulting to 0.
        outerInside = parcel.readValue(Int::class.java.classLoader) as? Int
        frameId = parcel.readValue(Long::class.java.classLoader) as? Long
        orderId = parcel.readValue(Long::class.java.classLoader) as? Long
        orderNum = parcel.readString()
        // framePrice is a whole Long, not a decimal, and it is read back unchanged, with no
        // scaling or currency conversion.
        framePrice = parcel.readValue(Long::class.java.classLoader) as? Long
        clientRemark = parcel.readString()
        manufacturerRemark = parcel.readString()
        clientConfirmTime = parcel.readString()
        // The stage timestamps from depositTime through manufacturerOrderCloseTime are plain
        // strings that are never parsed, so any format the sender used passes through unchanged.
        depositTime = parcel.readString()
        orderConfirmTime = parcel.readString()
        waitingBalanceTime = parcel.readString()
        balanceTime = parcel.readString()
        shippingTime = parcel.readString()
        orderReceivedTime = parcel.readString()
        clientOrderCloseTime = parcel.readString()
        manufacturerOrderCloseTime = parcel.readString()
        // The shipping and receiver strings from here to receiptPostal are read in the same order
        // they are declared and written.
        shippingCompany = parcel.readString()
        shippingOrderNum = parcel.readString()
        shippingWebsite = parcel.readString()
        shippingRemark = parcel.readString()
        receiver = parcel.readString()
        receiverPhone = parcel.readString()
        receiptCountry = parcel.readString()
        receiptRegion = parcel.readString()
        receiptCity = parcel.readString()
        receiptStreet = parcel.readString()
        receiptPostal = parcel.readString()
        // state and currencyId use readValue, so an order without a state or currency keeps null
        // rather than 0.
        state = parcel.readValue(Int::class.java.classLoader) as? Int
        currencyId = parcel.readValue(Long::class.java.classLoader) as? Long
        currencyName = parcel.readString()
        manufacturerReference = parcel.readString()
        myReference = parcel.readString()
        // The four frame sizes and the two moulding sizes are Longs with no unit attached;
        // lengthUnit, read a few lines below, is the only unit information carried with them.
        frameInnerLength = parcel.readValue(Long::class.java.classLoader) as? Long
        frameInnerWidth = parcel.readValue(Long::class.java.classLoader) as? Long
        frameOuterLength = parcel.readValue(Long::class.java.classLoader) as? Long
        frameOuterWidth = parcel.readValue(Long::class.java.classLoader) as? Long
        lengthUnit = parcel.readValue(Int::class.java.classLoader) as? Int
        mouldingWidth = parcel.readValue(Long::class.java.classLoader) as? Long
        mouldingHeight = parcel.readValue(Long::class.java.classLoader) as? Long
        // The material names come in groups of five, always in the order wood, leaf, gilding
        // method, frame type, production time. The groups run unsuffixed, then Cn, Fr, Tw and Es,
        // then A to E, which is 55 strings in all.
        woodName = parcel.readString()
        leafName = parcel.readString()
        gildingMethodName = parcel.readString()
        frameTypeName = parcel.readString()
        productionTime = parcel.readString()
        // Each suffixed group starts with its wood name. A new language group must add all five
        // fields at the same position here and in writeToParcel.
        woodNameCn = parcel.readString()
        leafNameCn = parcel.readString()
        gildingMethodNameCn = parcel.readString()
        frameTypeNameCn = parcel.readString()
        productionTimeCn = parcel.readString()
        woodNameFr = parcel.readString()
        leafNameFr = parcel.readString()
        gildingMethodNameFr = parcel.readString()
        frameTypeNameFr = parcel.readString()
        productionTimeFr = parcel.readString()
        woodNameTw = parcel.readString()
        leafNameTw = parcel.readString()
        gildingMethodNameTw = parcel.readString()
        frameTypeNameTw = parcel.readString()
        productionTimeTw = parcel.readString()
        woodNameEs = parcel.readString()
        leafNameEs = parcel.readString()
        gildingMethodNameEs = parcel.readString()
        frameTypeNameEs = parcel.readString()
        productionTimeEs = parcel.readString()
        woodNameA = parcel.readString()
        leafNameA = parcel.readString()
        gildingMethodNameA = parcel.readString()
        frameTypeNameA = parcel.readString()
        productionTimeA = parcel.readString()
        woodNameB = parcel.readString()
        leafNameB = parcel.readString()
        gildingMethodNameB = parcel.readString()
        frameTypeNameB = parcel.readString()
        productionTimeB = parcel.readString()
        woodNameC = parcel.readString()
        leafNameC = parcel.readString()
        gildingMethodNameC = parcel.readString()
        frameTypeNameC = parcel.readString()
        productionTimeC = parcel.readString()
        woodNameD = parcel.readString()
        leafNameD = parcel.readString()
        gildingMethodNameD = parcel.readString()
        frameTypeNameD = parcel.readString()
        productionTimeD = parcel.readString()
        woodNameE = parcel.readString()
        leafNameE = parcel.readString()
        gildingMethodNameE = parcel.readString()
        frameTypeNameE = parcel.readString()
        productionTimeE = parcel.readString()
        // frameImg and frameImgWithHead are separate strings, and neither is derived from the
        // other when the object is rebuilt.
        frameImg = parcel.readString()
        assemblyName = parcel.readString()
        // quantity stays null when none was written, so readers must not treat a rebuilt object as
        // having quantity 0.
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        reference = parcel.readString()
        dimensions = parcel.readString()
        // projectId is read as a nullable Long, like the other ids, so an order that has no
        // project keeps null.
        projectId = parcel.readValue(Long::class.java.classLoader) as? Long
        projectDo = parcel.readString()
        orderType = parcel.readValue(Int::class.java.classLoader) as? Int
        numTag = parcel.readValue(Int::class.java.classLoader) as? Int
        orderTime = parcel.readString()
        manufacturerName = parcel.readString()
        // This is the last read and must pair with the last write. A new field has to be appended
        // here and at the end of writeToParcel, or inserted at the same position in both.
        frameImgWithHead = parcel.readString()
    }

    /**
     * Writes all fields except manu, in the order the Parcel constructor reads them. The flags
     * argument is not used, so the output is the same whatever the platform passes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        // writeValue is used for the boxed numbers because writeLong or writeInt cannot carry
        // null. It writes a type tag first, which readValue uses to return null or the boxed
        // number.
        parcel.writeValue(id)
        parcel.writeValue(outerInside)
        parcel.writeValue(frameId)
        parcel.writeValue(orderId)
        // Nullable strings go through writeString, which marks a null apart from an empty string,
        // so readString returns the same value.
        parcel.writeString(orderNum)
        parcel.writeValue(framePrice)
        parcel.writeString(clientRemark)
        parcel.writeString(manufacturerRemark)
        parcel.writeString(clientConfirmTime)
        parcel.writeString(depositTime)
        parcel.writeString(orderConfirmTime)
        parcel.writeString(waitingBalanceTime)
        parcel.writeString(balanceTime)
        parcel.writeString(shippingTime)
        parcel.writeString(orderReceivedTime)
        parcel.writeString(clientOrderCloseTime)
        parcel.writeString(manufacturerOrderCloseTime)
        parcel.writeString(shippingCompany)
        parcel.writeString(shippingOrderNum)
        parcel.writeString(shippingWebsite)
        parcel.writeString(shippingRemark)
        parcel.writeString(receiver)
        parcel.writeString(receiverPhone)
        parcel.writeString(receiptCountry)
        parcel.writeString(receiptRegion)
        parcel.writeString(receiptCity)
        parcel.writeString(receiptStreet)
        parcel.writeString(receiptPostal)
        // state and currencyId are written with writeValue so they pair with the readValue calls
        // in the constructor; switching either side to writeInt or readInt would break the layout.
        parcel.writeValue(state)
        parcel.writeValue(currencyId)
        parcel.writeString(currencyName)
        parcel.writeString(manufacturerReference)
        parcel.writeString(myReference)
        // Frame sizes are written as tagged Longs in the order inner length, inner width, outer
        // length, outer width, which must match the read order.
        parcel.writeValue(frameInnerLength)
        parcel.writeValue(frameInnerWidth)
        parcel.writeValue(frameOuterLength)
        parcel.writeValue(frameOuterWidth)
        parcel.writeValue(lengthUnit)
        parcel.writeValue(mouldingWidth)
        parcel.writeValue(mouldingHeight)
        // The material-name groups are written in the same five-field pattern and language order
        // as they are read: unsuffixed, Cn, Fr, Tw, Es, then A to E.
        parcel.writeString(woodName)
        parcel.writeString(leafName)
        parcel.writeString(gildingMethodName)
        parcel.writeString(frameTypeName)
        parcel.writeString(productionTime)
        parcel.writeString(woodNameCn)
        parcel.writeString(leafNameCn)
        parcel.writeString(gildingMethodNameCn)
        parcel.writeString(frameTypeNameCn)
        parcel.writeString(productionTimeCn)
        parcel.writeString(woodNameFr)
        parcel.writeString(leafNameFr)
        parcel.writeString(gildingMethodNameFr)
        parcel.writeString(frameTypeNameFr)
        parcel.writeString(productionTimeFr)
        parcel.writeString(woodNameTw)
        parcel.writeString(leafNameTw)
        parcel.writeString(gildingMethodNameTw)
        parcel.writeString(frameTypeNameTw)
        parcel.writeString(productionTimeTw)
        parcel.writeString(woodNameEs)
        parcel.writeString(leafNameEs)
        parcel.writeString(gildingMethodNameEs)
        parcel.writeString(frameTypeNameEs)
        parcel.writeString(productionTimeEs)
        parcel.writeString(woodNameA)
        parcel.writeString(leafNameA)
        parcel.writeString(gildingMethodNameA)
        parcel.writeString(frameTypeNameA)
        parcel.writeString(productionTimeA)
        parcel.writeString(woodNameB)
        parcel.writeString(leafNameB)
        parcel.writeString(gildingMethodNameB)
        parcel.writeString(frameTypeNameB)
        parcel.writeString(productionTimeB)
        parcel.writeString(woodNameC)
        parcel.writeString(leafNameC)
        parcel.writeString(gildingMethodNameC)
        parcel.writeString(frameTypeNameC)
        parcel.writeString(productionTimeC)
        parcel.writeString(woodNameD)
        parcel.writeString(leafNameD)
        parcel.writeString(gildingMethodNameD)
        parcel.writeString(frameTypeNameD)
        parcel.writeString(productionTimeD)
        parcel.writeString(woodNameE)
        parcel.writeString(leafNameE)
        parcel.writeString(gildingMethodNameE)
        parcel.writeString(frameTypeNameE)
        parcel.writeString(productionTimeE)
        // From here on, the frame details and the project fields follow the same order as the
        // constructor's final reads.
        parcel.writeString(frameImg)
        parcel.writeString(assemblyName)
        parcel.writeValue(quantity)
        parcel.writeString(reference)
        parcel.writeString(dimensions)
        parcel.writeValue(projectId)
        parcel.writeString(projectDo)
        parcel.writeValue(orderType)
        parcel.writeValue(numTag)
        parcel.writeString(orderTime)
        parcel.writeString(manufacturerName)
        // This is the last write, and it pairs with the constructor's read of frameImgWithHead.
        parcel.writeString(frameImgWithHead)
    }

    /**
     * Returns 0 because no file descriptors are written, only strings and boxed numbers.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as a static field of that name, which is
     * how the Android Parcelable machinery finds the creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<ProjectOrderParcelableResult> {
        override fun createFromParcel(parcel: Parcel): ProjectOrderParcelableResult {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return ProjectOrderParcelableResult(parcel)
        }

        /**
         * arrayOfNulls gives an array of the requested size with every slot null; for example,
         * size 3 yields three nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<ProjectOrderParcelableResult?> {
            return arrayOfNulls(size)
        }
    }
}
