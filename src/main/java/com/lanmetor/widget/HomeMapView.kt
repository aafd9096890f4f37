/*
 * Shows a city's map picture with tappable district labels placed on it. setMapImage picks the
 * picture for a city id, records its intrinsic size and calls loadMarks, which takes the fixed
 * mark list from createMarks and has renderMarks inflate one label row per mark as a child.
 * onMeasure keeps the picture's aspect ratio, onSizeChanged derives scale from the picture and
 * view widths, and onLayout places child i at marks[i] converted through toViewCoord. A tap on a
 * row highlights it, clears the previous one and reports the mark to the listener set by
 * setViewClick.
 */
package com.lanmetor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solrolia.app.R
import androidx.core.content.ContextCompat
import app.util.mergeViewProperties
import app.util.setElementContent
import org.json.JSONObject
import kotlin.math.ceil

class HomeMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    lateinit var cityId: String

    /**
     * Intrinsic size of the current map drawable in pixels, set only by setMapImage; both stay 0
     * until then or when no drawable is found.
     */
    var originalPicWidth = 0f
        private set
    var originalPicHeight = 0f
        private set
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Picture pixels per view pixel, set in onSizeChanged; it is 0 before the first size change.
     */
    var scale = 0f
    /**
     * Marks currently laid out; onLayout reads marks[i] for child i, so its order and count must
     * match the children.
     */
    private val marks: MutableList<MarkBean> = mutableListOf()
    private var mapDrawable: Drawable? = null
    // A checked mark's labels are red and pink, an unchecked one's white; each label gets a
    // drawable of its own.
    private val checkedContentBackground: Drawable get() = GradientDrawable().apply { setColor(ContextCompat.getColor(context, R.color.red_ffedec)) }
    private val uncheckedContentBackground: Drawable get() = GradientDrawable().apply { setColor(ContextCompat.getColor(context, R.color.white)) }
    private val checkedAreaBackground: Drawable get() = GradientDrawable().apply { setColor(ContextCompat.getColor(context, R.color.red_ff3e33)) }
    private val uncheckedAreaBackground: Drawable get() = GradientDrawable().apply { setColor(ContextCompat.getColor(context, R.color.white)) }
    /**
     * The label row now shown as checked, or null before any tap; its tag holds true while
     * checked.
     */
    var checkedViewGroup: ViewGroup? = null
    private var viewClick: OnMarkClicklistener? = null


    data class MarkBean(
        val x: Float,
        val y: Float,
        val cityId: String?,
        val pingyin: String?,
        val areaName: String,
        val contentText: String
    )

    interface OnMarkClicklistener {
        fun onMarkClick(markBean: MarkBean)
    }

    companion object {
        // Marks of the districts of a city, positioned on the original map picture
        fun createMarks(cityId: String): List<MarkBean> {
            // Ids other than the six listed give an empty list, so no labels are shown, though
            // setMapImage still falls back to a picture.
            return when (cityId) {
                "1" -> listOf(
                        MarkBean(x=6f,y=45f,cityId="1",pingyin="jiading",areaName="嘉定",contentText="525位经纪人\n已帮找2160套"),
                        MarkBean(x=223f,y=18f,cityId="1",pingyin="yangpu",areaName="杨浦",contentText="610位经纪人\n已帮找1820套"),
                        MarkBean(x=158f,y=48f,cityId="1",pingyin="hongkou",areaName="虹口",contentText="670位经纪人\n已帮找2132套"),
                        MarkBean(x=85f,y=13f,cityId="1",pingyin="jingan",areaName="静安",contentText="312位经纪人\n已帮找2089套"),
                        MarkBean(x=172f,y=99f,cityId="1",pingyin="huangpu",areaName="黄浦",contentText="780位经纪人\n已帮找2012套"),
                        MarkBean(x=85f,y=80f,cityId="1",pingyin="xuhui",areaName="徐汇",contentText="512位经纪人\n已帮找1566套"),
                        MarkBean(x=14f,y=130f,cityId="1",pingyin="songjiang",areaName="松江",contentText="630位经纪人\n已帮找2257套"),
                        MarkBean(x=102f,y=139f,cityId="1",pingyin="minhang",areaName="闵行",contentText="502位经纪人\n已帮找1308套"),
                        MarkBean(x=248f,y=133f,cityId="1",pingyin="pudong",areaName="浦东",contentText="890位经纪人\n已帮找2458套")
                )
                "530" -> listOf(
                    MarkBean(40f,7f,"530","yuhang", "余杭", "310位经纪人\n已帮找458套"),
                    MarkBean(134f,19f,"530","gongshu", "拱墅", "424位经纪人\n已帮找670套"),
                    MarkBean(148f,68f,"530","xihu", "西湖", "390位经纪人\n已帮找569套"),
                    MarkBean(232f,38f,"530","shangcheng", "上城", "408位经纪人\n已帮找678套"),
                    MarkBean(78f,96f,"530","linan", "临安", "347位经纪人\n已帮找587套"),
                    MarkBean(14f,130f,"530","jiande", "建德", "340位经纪人\n已帮找720套"),
                    MarkBean(125f,145f,"530","fuyang", "富阳", "340位经纪人\n已帮找621套"),
                    MarkBean(211f,122f,"530","xiaoshan", "萧山", "368位经纪人\n已帮找706套")
                )
                "618" -> listOf(
                    MarkBean(47f,8f,"618","gulou", "鼓楼", "400位经纪人\n已帮找762套"),
                    MarkBean(38f,68f,"618","jianye", "建邺", "422位经纪人\n已帮找803套"),
                    MarkBean(135f,19f,"618","xuanwu", "玄武", "450位经纪人\n已帮找656套"),
                    MarkBean(232f,42f,"618","qixia", "栖霞", "340位经纪人\n已帮找798套"),
                    MarkBean(148f,74f,"618","qinhuai", "秦淮", "428位经纪人\n已帮找734套"),
                    MarkBean(35f,128f,"618","pukou", "浦口", "360位经纪人\n已帮找569套"),
                    MarkBean(211f,141f,"618","jiangning", "江宁", "356位经纪人\n已帮找470套"),
                    MarkBean(129f,125f,"618","yuhuatai", "雨花", "366位经纪人\n已帮找580套")
                )
                "758" -> listOf(
                    MarkBean(42f,7f,"758","guangmingxinqu", "光明", "300位经纪人\n已帮找870套"),
                    MarkBean(148f,7f,"758","longgang", "龙岗", "320位经纪人\n已帮找735套"),
                    MarkBean(101f,52f,"758","longhua", "龙华", "430位经纪人\n已帮找780套"),
                    MarkBean(234f,26f,"758","pingshan", "坪山", "360位经纪人\n已帮找654套"),
                    MarkBean(64f,100f,"758","nanshan", "南山", "410位经纪人\n已帮找912套"),
                    MarkBean(174f,83f,"758","luohu", "罗湖", "450位经纪人\n已帮找1076套"),
                    MarkBean(12f,142f,"758","baoan", "宝安", "310位经纪人\n已帮找855套"),
                    MarkBean(137f,133f,"758","futian", "福田", "354位经纪人\n已帮找766套"),
                    MarkBean(224f,136f,"758","yantian", "盐田", "380位经纪人\n已帮找689套")
                )
                "1272" -> listOf(
                    MarkBean(31f,11f,"1272","huadu", "花都", "402位经纪人\n已帮找976套"),
                    MarkBean(130f,19f,"1272","baiyun", "白云", "342位经纪人\n已帮找870套"),
                    MarkBean(223f,11f,"1272","zengcheng", "增城", "320位经纪人\n已帮找912套"),
                    MarkBean(57f,81f,"1272","liwan", "荔湾", "380位经纪人\n已帮找917套"),
                    MarkBean(227f,67f,"1272","yuexiu", "越秀", "428位经纪人\n已帮找1320套"),
                    MarkBean(141f,74f,"1272","tianhe", "天河", "410位经纪人\n已帮找1037套"),
                    MarkBean(21f,133f,"1272","haizhu", "海珠", "340位经纪人\n已帮找885套"),
                    MarkBean(207f,130f,"1272","huangpu", "黄埔", "360位经纪人\n已帮找1002套"),
                    MarkBean(110f,133f,"1272","panyu", "番禺", "316位经纪人\n已帮找938套")
                )
                "1439" -> listOf(
                    MarkBean(223f,11f,"1439","zhangjiagang", "张家", "366位经纪人\n已帮找694套"),
                    MarkBean(130f,19f,"1439","gaoxinqu", "高新", "310位经纪人\n已帮找652套"),
                    MarkBean(230f,64f,"1439","xiangcheng", "相城", "425位经纪人\n已帮找890套"),
                    MarkBean(136f,69f,"1439","gusuqu", "姑苏", "418位经纪人\n已帮找1122套"),
                    MarkBean(253f,119f,"1439","yuanqu", "工业园", "368位经纪人\n已帮找1054套"),
                    MarkBean(78f,119f,"1439","wujiang", "吴江", "328位经纪人\n已帮找759套"),
                    MarkBean(171f,134f,"1439","wuzhong", "吴中", "408位经纪人\n已帮找861套")
                )
                else -> emptyList()
            }
        }
    }

    fun renderMarks(dataList: List<MarkBean>) {
        // Drops the old labels, so a second call replaces rather than adds; the children end up in
        // dataList's order, which onLayout matches against marks.
        removeAllViews()
        setBackground(mapDrawable)
        for (mark in dataList) {
            // Inflated without a parent, so addView gives it the ViewGroup default wrap-content
            // layout params that measureChild then uses.
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_map_view, null)
            val llMark = view.findViewById<View>(R.id.llMark)
            val tvArea = view.findViewById<ZfjTextView>(R.id.tvArea)
            val tvContent = view.findViewById<ZfjTextView>(R.id.tvContent)
            // Every label starts unchecked on each render.
            tvArea.setBackground(uncheckedAreaBackground)
            tvContent.setBackground(uncheckedContentBackground)
            tvArea.setText(mark.areaName)
            tvContent.setText(mark.contentText)
            llMark.setOnClickListener { v ->
                if (checkedViewGroup != null) {
                    checkedViewGroup?.setTag(false)
                    checkedViewGroup?.let { it.getChildAt(0) }?.setBackground(
                        uncheckedAreaBackground
                    )
                    checkedViewGroup?.let { it.getChildAt(1) }?.setBackground(
                        uncheckedContentBackground
                    )
                }
                // A tap on the row that is already checked passes through the same steps, so it
                // stays checked and the listener fires again.
                checkedViewGroup = llMark as ViewGroup
                checkedViewGroup!!.setTag(true)
                tvArea.setBackground(checkedAreaBackground)
                tvContent.setBackground(checkedContentBackground)
                viewClick?.onMarkClick(mark)
                // Reports the click to the SensorsData auto-tracking helper after the app's
                // listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // Attaches a JSON property under $element_name and the area name to the row through
            // the app's tracking extensions.
            view.mergeViewProperties(JSONObject().put("\$element_name", "点击地图"))
            view.setElementContent(mark.areaName)
            addView(view)
        }
    }

    /**
     * marks is cleared and refilled before rendering so that onLayout's index lookup sees the same
     * list the children were built from.
     */
    fun loadMarks(cityId: String) {
        marks.clear()
        val resultList = createMarks(cityId)
        marks.addAll(resultList)
        renderMarks(marks)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The picture is stretched to the full view bounds; since onMeasure keeps its aspect
        // ratio, the stretch is uniform. The background set in renderMarks keeps this ViewGroup
        // from skipping onDraw.
        mapDrawable?.let { drawable ->
            drawable.setBounds(0, 0, getWidth(), getHeight())
            drawable.draw(canvas)
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = getChildCount()
        if (count > 0) {
            for (i in 0 until count) {
                val child = getChildAt(i)
                // itemWidth and itemHeight are the mark's measured size in picture units, added
                // before conversion.
                itemWidth = ceil(child.measuredWidth * scale).toInt()
                itemHeight = ceil(child.measuredHeight * scale).toInt()
                // scale is already set here, because onSizeChanged runs before onLayout in a
                // layout pass.
                child.layout(
                    toViewCoord(marks[i].x, scale).toInt(),
                    toViewCoord(marks[i].y, scale).toInt(),
                    toViewCoord(marks[i].x + itemWidth, scale).toInt(),
                    toViewCoord(marks[i].y + itemHeight, scale).toInt()
                )
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height follows the picture's aspect ratio: width 1080 with a 540 x 360 picture gives
        // 720. With no picture both sizes are 0, 0/0 is NaN, and toInt turns that into a height of
        // 0.
        val measuredHeight = getMeasuredWidth() * originalPicHeight / originalPicWidth
        val childCount = getChildCount()
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Children get the parent's own specs, so a label can be measured at most as wide
                // as the whole view.
                measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
            }
        }
        setMeasuredDimension(getMeasuredWidth(), measuredHeight.toInt())
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 540 px wide picture in a 1080 px wide view gives 0.5, so toViewCoord doubles
        // picture coordinates.
        scale = originalPicWidth / getWidth()
    }

    // Converts a coordinate on the original map picture to view pixels
    fun toViewCoord(value: Float, scale: Float): Float {
        // Divides because scale is picture pixels per view pixel: with 0.5, x=6 becomes 12.
        return value / scale
    }

    fun setMapImage(cityId: String) {
        // An unknown id falls back to the same picture as id "1".
        mapDrawable = when (cityId) {
            "1" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_shanghai_map)
            "530" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_hangzhou_map)
            "618" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_nanjing_map)
            "758" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_shenzhen_map)
            "1272" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_guangzhou_map)
            "1439" -> ContextCompat.getDrawable( getContext(), R.mipmap.bg_suzhou_map)
            else -> ContextCompat.getDrawable(getContext(), R.mipmap.bg_shanghai_map)
        }
        // Read before loadMarks so the measure pass that follows can use them; a null drawable
        // leaves both at 0.
        originalPicWidth = mapDrawable?.intrinsicWidth?.toFloat() ?: 0f
        originalPicHeight = mapDrawable?.intrinsicHeight?.toFloat() ?: 0f
        // loadMarks only rebuilds the children; measuring and layout follow from the layout
        // request that addView makes.
        loadMarks(cityId)
    }

    fun setViewClick(viewClick: OnMarkClicklistener) {
        // Only one listener is kept, and a later call replaces it; until one is set, taps only
        // update the highlight and the tracking.
        this.viewClick = viewClick
    }

}
