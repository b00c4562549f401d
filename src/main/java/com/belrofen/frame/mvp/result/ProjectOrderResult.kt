/*
 * Holds one frame order as a flat set of nullable fields, and copies it to and from an Android
 * Parcel so it can be passed between screens or processes. Writing and reading depend only on
 * position: writeToParcel emits the values in a fixed sequence, and the Parcel constructor
 * consumes them in that same sequence. Strings go through writeString/readString, and boxed
 * numbers go through writeValue/readValue, so a null survives the round trip in both cases. The
 * CREATOR companion is the entry point Android uses to rebuild instances, and it delegates to the
 * Parcel constructor.
 */
package com.belrofen.frame.mvp.result

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every field null, so a new instance can be filled
 * field by field after it is created. The Parcel constructor chains to it before assigning the
 * values it reads.
 */
class ProjectOrderResult() : Parcelable {
    var manu: ManufacturerResult? = null
    var createTime: String? = null
    var id: Long? = null
    var outerInside: Int? = null
    var frameId: Long? = null
    var orderId: Long? = null
    /**
     * Kept as text rather than a number, so any leading zeros or letters in the order number reach
     * the other side unchanged.
     */
    var orderNum: String? = null // 订单编号
    /**
     * The price is kept as a String, so the parcel carries its exact characters with no rounding.
     * Nothing here parses it or checks its format.
     */
    var framePrice: String? = null //报价
    var clientRemark: String? = null //客户备注
    var manufacturerRemark: String? = null //厂商备注
    /**
     * All of the timestamp fields from here down to manufacturerOrderCloseTime are plain strings,
     * and none of them is parsed or checked in this class.
     */
    var clientConfirmTime: String? = null //客户确认报价时间
    var depositTime: String? = null //支付预付款时间
    var orderConfirmTime: String? = null //厂商确认报价时间
    var waitingBalanceTime: String? = null //待支付尾款时间
    var balanceTime: String? = null //支付尾款时间
    var shippingTime: String? = null //厂商发货时间
    var orderReceivedTime: String? = null //客户确认收货时间
    var clientOrderCloseTime: String? = null //客户订单关闭时间
    var manufacturerOrderCloseTime: String? = null //厂商订单关闭时间
    var shippingCompany: String? = null //快递公司
    var shippingOrderNum: String? = null //快递单号
    var shippingWebsite: String? = null //快递网址
    var shippingRemark: String? = null //发货备注
    var receiver: String? = null //Name
    var receiverPhone: String? = null //电话号码
    var receiptCountry: String? = null //国家
    var receiptRegion: String? = null //洲
    var receiptCity: String? = null //城
    var receiptStreet: String? = null //街道
    var receiptPostal: String? = null //邮政编码
    /**
     * Order state is a bare Int? code, and the meaning of its values is not defined in this class.
     * It crosses the parcel through writeValue, so an unset state stays null instead of turning
     * into 0.
     */
    var state: Int? = null
    var currencyId: Long? = null //货币id
    var currencyName: String? = null //货币
    var manufacturerReference: String? = null //工厂编号
    var myReference: String? = null //顾客自定义编号
    /**
     * The four frame dimensions are strings, and their unit is carried separately in lengthUnit.
     * Converting one into the other needs both fields.
     */
    var frameInnerLength: String? = null //画框内尺寸长
    var frameInnerWidth: String? = null //画框内尺寸宽
    var frameOuterLength: String? = null //画框外尺寸长
    var frameOuterWidth: String? = null //画框外尺寸宽
    var lengthUnit: Int? = null
    var mouldingWidth: String? = null //画框组盒宽度
    var mouldingHeight: String? = null //画框组盒高度
    var woodName: String? = null
    var leafName: String? = null
    var gildingMethodName: String? = null
    var frameTypeName: String? = null
    var productionTime: String? = null
    /**
     * Each language suffix group holds the same five names in the same order: wood, leaf, gilding
     * method, frame type and production time. The parcel methods walk the groups in this
     * declaration order as well.
     */
    var woodNameCn: String? = null
    var leafNameCn: String? = null
    var gildingMethodNameCn: String? = null
    var frameTypeNameCn: String? = null
    var productionTimeCn: String? = null
    var woodNameFr: String? = null
    var leafNameFr: String? = null
    var gildingMethodNameFr: String? = null
    var frameTypeNameFr: String? = null
    var productionTimeFr: String? = null
    var woodNameTw: String? = null
    var leafNameTw: String? = null
    var gildingMethodNameTw: String? = null
    var frameTypeNameTw: String? = null
    var productionTimeTw: String? = null
    var woodNameEs: String? = null
    var leafNameEs: String? = null
    var gildingMethodNameEs: String? = null
    var frameTypeNameEs: String? = null
    var productionTimeEs: String? = null
    /**
     * The A to E groups repeat the same five-field pattern. They are also read and written group
     * by group in this order, A first and E last.
     */
    var woodNameA: String? = null //材质 A 名称
    var leafNameA: String? = null //面饰 A 名称
    var gildingMethodNameA: String? = null //贴金方式 A 名称
    var frameTypeNameA: String? = null //画框类型 A 名称
    var productionTimeA: String? = null //产期 A
    var woodNameB: String? = null //材质 B 名称
    var leafNameB: String? = null //面饰 B 名称
    var gildingMethodNameB: String? = null //贴金方式 B 名称
    var frameTypeNameB: String? = null //画框类型 B 名称
    var productionTimeB: String? = null //产期 B
    var woodNameC: String? = null //材质 C 名称
    var leafNameC: String? = null //面饰 C 名称
    var gildingMethodNameC: String? = null //贴金方式 C 名称
    var frameTypeNameC: String? = null //画框类型 C 名称
    var productionTimeC: String? = null //产期 C
    var woodNameD: String? = null //材质 D 名称
    var leafNameD: String? = null //面饰 D 名称
    var gildingMethodNameD: String? = null //贴金方式 D 名称
    var frameTypeNameD: String? = null //画框类型 D 名称
    var productionTimeD: String? = null //产期 D
    var woodNameE: String? = null
    var leafNameE: String? = null
    var gildingMethodNameE: String? = null
    var frameTypeNameE: String? = null
    var productionTimeE: String? = null
    var frameImg: String? = null //没有头像的图片
    /**
     * A numeric flag with no Boolean type, so a null value means unset rather than no.
     */
    var assembly: Int? = null //是否组装
    var assemblyName: String? = null //组装名字
    var quantity: Int? = null //数量
    var reference: String? = null //厂商编号
    var dimensions: String? = null //尺寸
    var projectId: Long? = null //项目 id
    var projectDo: String? = null
    var orderType: Int? = null //画框做单进度
    var numTag: Int? = null
    var orderTime: String? = null //下单时间
    var manufacturerName: String? = null //工厂名称
    var frameImgWithHead: String? = null //带头像的图片
    /**
     * Both close flags are Int? rather than Boolean, and they are written with writeValue so that
     * null, 0 and 1 stay distinct after unparceling.
     */
    var manufacturerCloseOrder: Int? = null //厂商订单是否关闭
    var clientCloseOrder: Int? = null //客户订单是否关闭（确认收货）

    /**
     * Rebuilds an instance by reading 106 values in exactly the order writeToParcel writes them. A
     * Parcel stores no field names, so position alone decides which value lands in which field.
     * For example, if orderNum and framePrice were swapped in only one of the two methods, each
     * field would receive the other's text, and no error would be raised.
     */
    constructor(parcel: Parcel) : this() {
        // createTime comes first here because writeToParcel writes it first.
        createTime = parcel.readString()
        // readValue returns Any?. A safe cast with as? turns a null slot into null instead of
        // throwing, and it does the same for a value of an unexpected type. For example, a null id
        // written with writeValue comes back as a null tag, and the cast then yields null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        outerInside = parcel.readValue(Int::class.java.classLoader) as? Int
        frameId = parcel.readValue(Long::class.java.classLoader) as? Long
        orderId = parcel.readValue(Long::class.java.classLoader) as? Long
        orderNum = parcel.readString()
        framePrice = parcel.readString()
        clientRemark = parcel.readString()
        manufacturerRemark = parcel.readString()
        clientConfirmTime = parcel.readString()
        depositTime = parcel.readString()
        orderConfirmTime = parcel.readString()
        waitingBalanceTime = parcel.readString()
        balanceTime = parcel.readString()
        shippingTime = parcel.readString()
        orderReceivedTime = parcel.readString()
        clientOrderCloseTime = parcel.readString()
        manufacturerOrderCloseTime = parcel.readString()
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
        // state sits between receiptPostal and currencyId in both methods. Moving it in only one
        // of them would shift every read that follows.
        state = parcel.readValue(Int::class.java.classLoader) as? Int
        currencyId = parcel.readValue(Long::class.java.classLoader) as? Long
        currencyName = parcel.readString()
        manufacturerReference = parcel.readString()
        myReference = parcel.readString()
        frameInnerLength = parcel.readString()
        frameInnerWidth = parcel.readString()
        frameOuterLength = parcel.readString()
        frameOuterWidth = parcel.readString()
        lengthUnit = parcel.readValue(Int::class.java.classLoader) as? Int
        mouldingWidth = parcel.readString()
        mouldingHeight = parcel.readString()
        // The localized names start here, and their group order matches the writes exactly. That
        // order is base, Cn, Fr, Tw, Es, then A to E.
        woodName = parcel.readString()
        leafName = parcel.readString()
        gildingMethodName = parcel.readString()
        frameTypeName = parcel.readString()
        productionTime = parcel.readString()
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
        frameImg = parcel.readString()
        // Numeric fields are mixed in among the strings, so each slot has to use the read call
        // that matches its write: readValue for writeValue and readString for writeString. Mixing
        // them up would misread the Parcel's bytes.
        assembly = parcel.readValue(Int::class.java.classLoader) as? Int
        assemblyName = parcel.readString()
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        reference = parcel.readString()
        dimensions = parcel.readString()
        projectId = parcel.readValue(Long::class.java.classLoader) as? Long
        projectDo = parcel.readString()
        orderType = parcel.readValue(Int::class.java.classLoader) as? Int
        numTag = parcel.readValue(Int::class.java.classLoader) as? Int
        orderTime = parcel.readString()
        manufacturerName = parcel.readString()
        frameImgWithHead = parcel.readString()
        manufacturerCloseOrder = parcel.readValue(Int::class.java.classLoader) as? Int
        // The last read must mirror the last write. Any field added to the class has to be added
        // at the same position in both methods.
        clientCloseOrder = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Writes the fields in the one fixed sequence that the Parcel constructor reads back.
     * writeString handles null Strings, while writeValue tags each boxed number with its type or
     * with a null marker, so readValue can restore it as Long, Int or null. The flags argument is
     * not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        // id is written with writeValue rather than writeLong because a null id must stay
        // distinguishable from 0.
        parcel.writeValue(id)
        parcel.writeValue(outerInside)
        parcel.writeValue(frameId)
        parcel.writeValue(orderId)
        parcel.writeString(orderNum)
        parcel.writeString(framePrice)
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
        // Must stay at the same position as the readValue for state in the constructor.
        parcel.writeValue(state)
        parcel.writeValue(currencyId)
        parcel.writeString(currencyName)
        parcel.writeString(manufacturerReference)
        parcel.writeString(myReference)
        parcel.writeString(frameInnerLength)
        parcel.writeString(frameInnerWidth)
        parcel.writeString(frameOuterLength)
        parcel.writeString(frameOuterWidth)
        parcel.writeValue(lengthUnit)
        parcel.writeString(mouldingWidth)
        parcel.writeString(mouldingHeight)
        // The localized name groups begin here, and they are written in the same group order that
        // the constructor reads.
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
        parcel.writeString(frameImg)
        // assembly uses writeValue and assemblyName uses writeString, and the constructor mirrors
        // that pairing at the same positions.
        parcel.writeValue(assembly)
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
        parcel.writeString(frameImgWithHead)
        parcel.writeValue(manufacturerCloseOrder)
        // The final write. The constructor's last read, clientCloseOrder, must match it.
        parcel.writeValue(clientCloseOrder)
    }

    /**
     * Returns 0 because every written value is a string or a boxed number. None of the contents is
     * a file descriptor that would need the special flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds the creator of a Parcelable under that
     * name when it rebuilds objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProjectOrderResult> {
        override fun createFromParcel(parcel: Parcel): ProjectOrderResult {
            // All of the decoding happens in the Parcel constructor, so the creator only passes
            // the parcel through.
            return ProjectOrderResult(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the caller then
         * fills. A size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<ProjectOrderResult?> {
            return arrayOfNulls(size)
        }
    }
}
