/*
 * Renders a rental listing's detail page with Jetpack Compose, plus a separate top bar.
 * HouseDetailContent is declared on ColumnScope so it can take a weighted share of the caller's
 * Column. It then stacks the title, price row, info grid, description, photo list and an optional
 * carousel of nearby subdistrict cards inside one vertical scroll. All data comes from a
 * KdyHouseDetail and a list of KdyNearSubdistrict, with nulls replaced by empty text or "0".
 * Clicks are passed back through the callbacks; the only state held here is the scroll position
 * and TitleBar's remembered font.
 */
package app.house.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberImagePainter
import coil.size.Scale

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

import com.solrolia.app.R

import com.lanmetor.dto.KdyHouseDetail
import com.lanmetor.dto.KdyNearSubdistrictList

/**
 * 主内容区域
 */
@Composable
fun ColumnScope.HouseDetailContent(
    houseDetail: KdyHouseDetail,
    nearSubdistrictList: List<KdyNearSubdistrictList.KdyNearSubdistrict>,
    onLookHouseButtonClick: () -> Unit, //我要看房
    onSubdistrictCardClick: (KdyNearSubdistrictList.KdyNearSubdistrict) -> Unit //小区item
) {
    // weight(1f) sizes this Column to the height its siblings in the caller's Column leave free,
    // which is why the function extends ColumnScope; verticalScroll then scrolls any content
    // taller than that.
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // 房源标题
        Text(
            text = houseDetail.title ?: "",
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 20.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )

        // 价格区域
        PriceSection(houseDetail = houseDetail, onReserveClick = onLookHouseButtonClick)

        // 房源基本信息网格
        HouseInfoGrid(houseDetail = houseDetail)

        // 房源描述
        Text(
            text = houseDetail.desc ?: "",
            modifier = Modifier
                .padding(top = 15.dp)
                .padding(horizontal = 20.dp),
            fontSize = 13.sp,
            color = colorResource(id = R.color.gray_666666)
        )

        // 房源图片列表
        HouseImages(imageUrls = houseDetail.images?.map { it?.url ?: "" } ?: listOf())

        // A Spacer with 30dp top padding measures 30dp tall, so it works as a fixed gap after the
        // photos, and as bottom space when the nearby section is hidden.
        Spacer(modifier = Modifier.padding(top = 30.dp))

        // 热门小区
        if(nearSubdistrictList.isNotEmpty()){
            // 分隔线
            Divider(
                modifier = Modifier
                    .height(10.dp),
                color = colorResource(id = R.color.grey_f7f7f7)
            )
            // The divider and this heading sit inside the isNotEmpty check, so an empty list
            // leaves no trace of the section.
            Text(
                text = "热门小区",
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 15.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            // LazyRow gives a horizontally scrolling carousel that composes only the cards in
            // view.
            LazyRow {
                // The edge spacers are list items, so the gaps scroll with the cards; 12dp plus
                // each card's 8dp horizontal padding puts the first card 20dp from the edge,
                // matching the 20dp insets above.
                item { Spacer(modifier = Modifier.width(12.dp)) }
                // The index is ignored; each card's lambda captures its own item, so a tap reports
                // exactly that subdistrict to onSubdistrictCardClick.
                itemsIndexed(nearSubdistrictList) { _, item ->
                    SubdistrictCard(subdistrict = item, onClick = { onSubdistrictCardClick(item) })
                }
                // Trailing 12dp gap, so the last card also ends 20dp from the edge when scrolled
                // fully right.
                item { Spacer(modifier = Modifier.width(12.dp)) }
            }
        }
    }
}

/**
 * 价格区域
 */
@Composable
private fun PriceSection(
    houseDetail: KdyHouseDetail,
    onReserveClick: () -> Unit
) {
    // The inner Row aligns its four texts by baseline, so the 15sp symbol, 20sp rent, 12sp unit
    // and deposit text share one baseline; deposit "1" and payMonth "3" read as 押1付3.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 价格部分
        Row {
            // 人民币符号
            Text(
                text = "¥",
                modifier = Modifier.alignByBaseline(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.color_ff3e33)
            )

            // 月租金
            Text(
                text = houseDetail.monthRent ?: "0",
                modifier = Modifier.alignByBaseline(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.color_ff3e33),
            )

            // "元/月"
            Text(
                text = "元/月",
                modifier = Modifier.alignByBaseline(),
                fontSize = 12.sp,
                color = colorResource(id = R.color.color_ff3e33)
            )

            // "押1付3"
            Text(
                text = "押${houseDetail.deposit ?: "0"}付${houseDetail.payMonth ?: "0"}",
                fontSize = 12.sp,
                color = colorResource(id = R.color.gray_666666),
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = 15.dp)
            )
        }

        // 我要看房按钮
        if(houseDetail.reserveButton == "1"){
            // This weighted Spacer takes all leftover width in the Row, pushing the button to the
            // right edge; it exists only when reserveButton is exactly "1", so any other value or
            // null hides both.
            Spacer(modifier = Modifier.weight(1f))
            // background comes before clickable and padding, so the orange rounded shape and the
            // tap area both include the 10dp/7dp inner padding.
            Text(
                text = "我要看房",
                color = Color.White,
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.color_ff6a39),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .clickable(onClick = onReserveClick)
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * 房源基本信息
 */
@Preview
@Composable
private fun HouseInfoGrid(houseDetail: KdyHouseDetail) {

    // The 20dp side padding comes before background, so the grey box is inset from the screen
    // edges; the 12dp vertical padding comes after it, so that space falls inside the grey box.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.grey_f5f5f5),
                shape = RoundedCornerShape(5.dp)
            )
            .padding(vertical = 12.dp)
    ) {

        // Each count falls back to "0" on its own; counts 2, 1 and 1 give 2室1厅1卫.
        InfoItem(
            title = "户型",
            value = "${houseDetail.bedRoomCnt ?: "0"}室${houseDetail.livingRoomCnt ?: "0"}厅${houseDetail.bathRoomCnt ?: "0"}卫",
        )

        // rentType "1" shows totalArea, any other value shows roomArea; a totalArea of "89"
        // renders as 89m².
        InfoItem(
            title = "面积",
            value = if (houseDetail.rentType == "1") houseDetail.totalArea + "m²" else houseDetail.roomArea + "m²",
        )
        // faceStr is prefixed with 朝, so a value of 南 shows as 朝南.
        InfoItem(
            title = "朝向",
            value = "朝${houseDetail.faceStr}",

        )
    }
}

/**
 * 信息项
 */
@Composable
private fun RowScope.InfoItem(
    title: String,
    value: String
) {
    // Each of the three items takes weight(1f), so the grid width is split into equal thirds, each
    // centred horizontally.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            fontSize = 12.sp,
            color = colorResource(id = R.color.color_7a7979)
        )

        // The 4dp top padding separates the bold value from its grey label.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = value,
            fontSize = 14.sp,
            color = colorResource(id = R.color.black_333333),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * 房源图片列表
 */
@Composable
private fun HouseImages(imageUrls: List<String>) {
    // HouseImages has no container of its own, so this 15dp gap and the images are emitted
    // straight into the caller's scrolling Column and stack vertically there.
    Spacer(modifier = Modifier.padding(top = 15.dp))

    // One Image per URL, filling the width with 20dp side insets and aspect ratio kept by Fit; an
    // empty list yields only the gap, and null entries were turned into empty strings by the
    // caller.
    imageUrls.forEach { imageUrl ->
        Image(
            painter = rememberImagePainter(
                data = imageUrl,
                builder = {
                    scale(Scale.FIT)
                }
            ),
            contentDescription = "房源图片",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
        )
    }
}


/**
 * The card is a Box of two layers: the Column draws the border and text and reserves 108dp at the
 * top, then the cover Image, drawn later and so on top, fills that 156 by 108dp slot.
 */
@Preview(widthDp = 375, heightDp = 60)
@Composable
private fun SubdistrictCard(
    subdistrict: KdyNearSubdistrictList.KdyNearSubdistrict,
    onClick: () -> Unit,
){
    // Padding comes before clickable, so the 8dp and 15dp margins around the card do not react to
    // taps.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 15.dp)
            .clickable(onClick = onClick)
    ) {
        // The 156dp width matches the cover image width, so the image exactly covers the reserved
        // space inside the border.
        Column(
            modifier = Modifier
                .border(
                    1.dp,
                    color = colorResource(id = R.color.grey_eeeeee),
                    shape = RoundedCornerShape(3.dp)
                )
                .clip(RoundedCornerShape(3.dp))
                .width(156.dp),
        ) {
            // 为封面预留位置
            Spacer(modifier = Modifier.padding(top = 108.dp))

            // 小区名称
            Text(
                text = subdistrict.subdistrictName ?: "",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 8.dp),
                fontSize = 14.sp,
                color = colorResource(id = R.color.black_333333),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // This 3dp spacer plus the row's 3dp top padding leaves 6dp between the name and the
            // first price row.
            Spacer(modifier = Modifier.padding(top = 3.dp))

            // 常租价和长租价
            Row(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 常租价
                Text(
                    text = "整租均价",
                    fontSize = 11.sp,
                    color = colorResource(id = R.color.black_333333)
                )

                // The weighted Spacer pushes the price to the right edge within the 12dp side
                // padding.
                Spacer(modifier = Modifier.weight(1f))

                // hireWay1Price fills the 整租均价 row, with "0" shown when it is null.
                Text(
                    text = "¥${subdistrict.hireWay1Price ?: "0"}",
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.color_ff3e33),
                )
            }

            // Second price row, laid out like the first.
            Row(
                modifier = Modifier
                    .padding(top = 3.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "合租均价",
                    fontSize = 11.sp,
                    color = colorResource(id = R.color.black_333333)
                )

                // Same right-alignment as the first price row.
                Spacer(modifier = Modifier.weight(1f))

                // hireWay2Price fills the 合租均价 row, falling back to "0" when null.
                Text(
                    text = "¥${subdistrict.hireWay2Price ?: "0"}",
                    fontSize = 15.sp,
                    color = colorResource(id = R.color.color_ff3e33),

                    )
            }

            // 7dp bottom space so the last price row does not touch the border.
            Spacer(modifier = Modifier.padding(top = 7.dp))
        }

        // 封面
        Image(
            painter = rememberImagePainter(
                data = subdistrict.imageList?.firstOrNull() ?: ""
            ),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(3.dp))
                .size(156.dp, 108.dp)
        )
    }
}

/**
 * 标题栏
 */
@Composable
fun TitleBar(title: String, onBackClick: () -> Unit) {
    // remember keeps a single FontFamily for this composable instead of building a new one on
    // every recomposition.
    val iconFont = remember { FontFamily(Font(R.font.iconfont)) }
    // Converting dp to sp through the current density cancels the user's font scale; at density 3
    // and fontScale 1.3, 22dp is 66px, which becomes about 16.9sp and renders back at 66px.
    val iconSize = with(LocalDensity.current) { 22.dp.toPx().toSp() }
    // Padding is applied before height and background, so the bar is the status-bar inset plus
    // 48dp tall, and white fills only the 48dp part.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            // 留出状态栏高度
            .composed {
                // composed is used because the Accompanist insets lookup and
                // rememberInsetsPaddingValues must run in composition; only the top status-bar
                // inset is applied.
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.statusBars,
                        applyTop = true
                    )
                )
            }
            .height(48.dp)
            .background(Color.White)
    ) {
        // 返回按钮
        Box(
            modifier = Modifier
                .clickable(onClick = onBackClick)
                .fillMaxHeight()
                .aspectRatio(1f)
        ) {
            // The string resource is a glyph in the icon font; fillMaxHeight with aspectRatio(1f)
            // makes the back tap target a 48dp square.
            Text(
                text = stringResource(id = R.string.blt_zuojiantou),
                modifier = Modifier.align(Alignment.Center),
                fontSize = iconSize,
                fontFamily = iconFont
            )
        }

        // The title is aligned to the centre of the whole Box, not the space after the back
        // button, so it stays centred on the screen width.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )

        // Aligned to BottomCenter, the divider draws a thin rule along the bottom edge of the 48dp
        // bar.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = colorResource(id = R.color.grey_eeeeee)
        )
    }
}
