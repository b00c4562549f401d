/*
 * Turns a saved company project into the editable PhotoSetResult used for framing, and resets that
 * state back to defaults. The remaining static helpers stand alone and cover drawables,
 * permissions, stored settings, threads, close codes, date patterns, URIs, bundles, small number
 * mappings and network type. buildPhotoSetResult reads the project's price entity and fills in art
 * size, category, frames and mount variables. Along the way it converts frame measurements by the
 * size unit and turns side masks into per-side check flags. It and the other two photo-set methods
 * share the preference key sp_categoryid: the builder writes it, and resetPhotoSetResult and
 * applySavedSettings read it back. The builder also writes liked frame ids into the static
 * FrameMainActivity.photoSetResult rather than into the result it returns.
 */
package app.photoset;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.FramingMethodResult;
import com.belrofen.frame.mvp.result.LaborResult;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.mvp.result.PhotoSetResult;
import com.belrofen.frame.mvp.result.PriceCountResult;
import com.belrofen.frame.mvp.result.PriceFrameEntity;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;
import com.belrofen.frame.mvp.result.QuoteResult;

import com.belrofen.frame.utils.networks.NetworkType;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.DebugLog;
import app.util.FramePriceUtils;
import app.util.Prefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Every method here is static and the class declares no instance fields, so instances carry no
 * data of their own.
 */
public class PhotoSetHelper {
    /**
     * Two separately constructed instances; with no instance fields or instance methods, either
     * one behaves the same as the other.
     */
    public static final PhotoSetHelper INSTANCE = new PhotoSetHelper();
    public static final PhotoSetHelper ALT_INSTANCE = new PhotoSetHelper();

    public PhotoSetHelper() {
    }

    /**
     * The variant argument is neither stored nor read, so this builds the same empty object as the
     * no-argument constructor.
     */
    public PhotoSetHelper(int variant) {
    }

    /**
     * Builds a fresh PhotoSetResult from a company project in one pass over its price count
     * entity: image and likes first, then unit flag, art size, category, frames, mount data and
     * finally the project itself. The unit flag must be set before sizes, frames and mount widths,
     * because each of those reads getCmOrInch to choose fields or conversion direction.
     */
    public static PhotoSetResult buildPhotoSetResult(ProjectCompanyResult companyProjectResult) {
        PhotoSetResult photoSetResult = new PhotoSetResult();
        // Without a company project nothing is copied, and a blank PhotoSetResult is returned
        // after the log line in the else branch.
        if (companyProjectResult.getCompanyProject() != null) {
            DebugLog.log("getCurrentPhotoSetResultByProject:if");
            photoSetResult.setProjectCompanyResult(companyProjectResult);
            // Read once here and dereferenced below without a null check, so a project lacking a
            // price count entity fails with NullPointerException.
            PriceCountResult priceCountEntity = companyProjectResult.getCompanyProject().getPriceCountEntity();
            // defPic records whether an art image path came with the project; resetPhotoSetResult
            // later keeps the path only when this flag is true.
            if (!TextUtils.isEmpty(companyProjectResult.getCompanyProject().getArtImage())) {
                photoSetResult.setPath(companyProjectResult.getCompanyProject() != null ? companyProjectResult.getCompanyProject().getArtImage() : null);
                photoSetResult.setDefPic(true);
            } else {
                photoSetResult.setDefPic(false);
            }
            //补加喜欢款
            if (!TextUtils.isEmpty(companyProjectResult.getCompanyProject() != null ? companyProjectResult.getCompanyProject().getLikes() : null)) {
                // The likes string is a comma-separated id list, parsed by hand into strings
                // before each is turned into a Long key.
                String favoriteIdList = companyProjectResult.getCompanyProject().getLikes();
                List<String> list = new ArrayList<>();
                if (favoriteIdList.contains(",")) {
                    // removeSuffix strips a single trailing comma only, so "3,5,8," becomes
                    // "3,5,8"; a string without commas is treated as one id.
                    favoriteIdList = StringsKt.removeSuffix(favoriteIdList, ",");
                }
                int fromIndex = 0;
                // Walks comma positions by hand: for "3,5,8" it cuts "3" and then "5", and the
                // tail "8" is added after the loop. An empty piece, such as the middle of "3,,8",
                // reaches Long.parseLong and throws NumberFormatException.
                while (favoriteIdList.indexOf(",", fromIndex) != -1) {
                    int endIndex = favoriteIdList.indexOf(",", fromIndex);
                    String favoriteId = favoriteIdList.substring(fromIndex, endIndex);
                    list.add(favoriteId);
                    fromIndex = endIndex + 1;
                }
                String favoriteId = favoriteIdList.substring(fromIndex);
                list.add(favoriteId);

                if (list.size() > 0) {
                    for (String idStr : list) {//获取收藏方案对象数组
                        FrameResult results = new FrameResult();
                        // Writes into the static FrameMainActivity.photoSetResult, not the local
                        // result, keyed by the parsed id with a placeholder FrameResult.
                        FrameMainActivity.photoSetResult.getLoveOutFrameList().put(Long.parseLong(idStr), results);
                    }
                }
            }
            // cmOrInch starts false and turns true only when sizeUnit is exactly 2; a null unit
            // keeps it false.
            photoSetResult.setCmOrInch(false);
            if (priceCountEntity.getSizeUnit() != null && priceCountEntity.getSizeUnit() == 2) {
                photoSetResult.setCmOrInch(true);
            }
            // Art type is copied as given, including null.
            photoSetResult.setArtType(priceCountEntity.getArtType());

            //画尺寸设置单位
            if (priceCountEntity.getArtLength() != null && priceCountEntity.getArtWidth() != null) {
                // The unit flag decides which pair of size fields is filled; the other pair keeps
                // its defaults. Stored sizes are hundredths: a length of "7000" becomes a height
                // of 70.0. Length always feeds the height field and width the weight field, and a
                // non-numeric value throws from parseFloat.
                if (photoSetResult.getCmOrInch()) {
                    photoSetResult.setInchHight(Float.parseFloat(priceCountEntity.getArtLength()) / 100f);
                    photoSetResult.setInchWeight(Float.parseFloat(priceCountEntity.getArtWidth()) / 100f);
                } else {
                    photoSetResult.setCmHight(Float.parseFloat(priceCountEntity.getArtLength()) / 100f);
                    photoSetResult.setCmWeight(Float.parseFloat(priceCountEntity.getArtWidth()) / 100f);
                }
            }
            //画品类信息
            if (FramePriceUtils.PriceCalculator.isValidValue(priceCountEntity.getCategoryId()) && Integer.parseInt(priceCountEntity.getCategoryId()) > 0) {
                Long categoryId = Long.parseLong(priceCountEntity.getCategoryId());

                // Logs the previously stored category before overwriting it; resetPhotoSetResult
                // and applySavedSettings read the new value back under the same key.
                DebugLog.log("setCategoryData:setCategoryIdid:" + Prefs.getLong(0, "sp_categoryid"));
                Prefs.putLong(categoryId != null ? categoryId : 0, "sp_categoryid");

                photoSetResult.setCategoryId(Long.parseLong(priceCountEntity.getCategoryId()));
            }
            // A negative index keeps the position the new result starts with; a non-negative one
            // is checked against the frame count after the loop.
            if (priceCountEntity.getMultiFrameEditIndex() >= 0) {
                photoSetResult.setCurrentFramePos(priceCountEntity.getMultiFrameEditIndex());
            }
            //设置多个画框
            if (priceCountEntity.getPriceFrameEntities().size() > 0) {
                //计算多框
                for (PriceFrameEntity priceFrameEntity : priceCountEntity.getPriceFrameEntities()) {
                    FrameResult frameResult = new FrameResult();
                    if (priceFrameEntity.getFrameInfo() != null) {
                        // The entity's own FrameResult object is used directly, so every
                        // conversion and setter below also changes the object held by
                        // priceFrameEntity.
                        frameResult = priceFrameEntity.getFrameInfo();
                        // Replaces the object's frame info with the frame info nested one level
                        // inside it.
                        frameResult.setFrameInfo(priceFrameEntity.getFrameInfo() != null ? priceFrameEntity.getFrameInfo().getFrameInfo() : null);
                        // multValue starts at 2.54 and falls back to 1 unless the frame's width
                        // unit is the one this branch converts: 1 in inch mode, 2 in cm mode. A
                        // null unit always gives 1.
                        float multValue = 2.54f;
                        // Inch mode divides by multValue. With unit 1, a moulding height of "12.7"
                        // becomes 12.7 / 2.54 = 5.0 before formatDecimalRounded formats it. Each
                        // field is touched only when non-empty, and a non-numeric value throws
                        // from parseFloat or parseDouble.
                        if (photoSetResult.getCmOrInch()) {
                            if (frameResult.getMouldingWidthUnit() == null || frameResult.getMouldingWidthUnit() != 1) {
                                multValue = 1f;
                            }
                            if (!TextUtils.isEmpty(frameResult.getMouldingWidth())) {
                                frameResult.setMouldingWidthOriginal(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getMouldingWidth()) / multValue)));
                            }

                            if (!TextUtils.isEmpty(frameResult.getMouldingHeight())) {
                                frameResult.setMouldingHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getMouldingHeight()) / multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getGrooveWidth())) {
                                frameResult.setGrooveWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getGrooveWidth()) / multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getRabbetHeight())) {
                                frameResult.setRabbetHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getRabbetHeight()) / multValue)));
                            }

                            if (!TextUtils.isEmpty(frameResult.getFrameInnerHeight())) {
                                frameResult.setFrameInnerHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getFrameInnerHeight()) / multValue)));
                            }

                            // These widths are parsed as double while most fields above use float;
                            // all of them go through the same formatter.
                            if (!TextUtils.isEmpty(frameResult.getFixedPartWidth())) {
                                frameResult.setFixedPartWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getFixedPartWidth()) / multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getCenterWidth())) {
                                frameResult.setCenterWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getCenterWidth()) / multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getTotalMouldingWidth())) {
                                frameResult.setTotalMouldingWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getTotalMouldingWidth()) / multValue)));
                            }

                            if (!TextUtils.isEmpty(frameResult.getVariableAreaDefaultWidth())) {
                                frameResult.setVariableAreaDefaultWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getVariableAreaDefaultWidth()) / multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getVariableAreaMaxWidth())) {
                                frameResult.setVariableAreaMaxWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getVariableAreaMaxWidth()) / multValue)));
                            }
                        } else {
                            // Cm mode multiplies instead: with unit 2, a groove width of "2"
                            // becomes 2 * 2.54 = 5.08. Any other unit scales by 1, but the value
                            // is still reformatted.
                            if (frameResult.getMouldingWidthUnit() == null || frameResult.getMouldingWidthUnit() != 2) {
                                multValue = 1f;
                            }
                            if (!TextUtils.isEmpty(frameResult.getMouldingWidth())) {
                                frameResult.setMouldingWidthOriginal(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getMouldingWidth()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getMouldingHeight())) {
                                frameResult.setMouldingHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getMouldingHeight()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getGrooveWidth())) {
                                frameResult.setGrooveWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getGrooveWidth()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getRabbetHeight())) {
                                frameResult.setRabbetHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getRabbetHeight()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getFrameInnerHeight())) {
                                frameResult.setFrameInnerHeight(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getFrameInnerHeight()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getFixedPartWidth())) {
                                frameResult.setFixedPartWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getFixedPartWidth()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getCenterWidth())) {
                                frameResult.setCenterWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getCenterWidth()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getTotalMouldingWidth())) {
                                frameResult.setTotalMouldingWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getTotalMouldingWidth()) * multValue)));
                            }

                            if (!TextUtils.isEmpty(frameResult.getVariableAreaDefaultWidth())) {
                                frameResult.setVariableAreaDefaultWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Double.parseDouble(frameResult.getVariableAreaDefaultWidth()) * multValue)));
                            }
                            if (!TextUtils.isEmpty(frameResult.getVariableAreaMaxWidth())) {
                                frameResult.setVariableAreaMaxWidth(FramePriceUtils.PriceCalculator.formatDecimalRounded(String.valueOf(Float.parseFloat(frameResult.getVariableAreaMaxWidth()) * multValue)));
                            }
                        }

                        // From here the entity's own fields override what the frame info held, so
                        // id, allowChange, side widths, margins and options always come from the
                        // entity.
                        frameResult.setId(priceFrameEntity.getFrameId());
                        frameResult.setAllowChange(priceFrameEntity.isAllowChange());
                        frameResult.setMouldingWidth(priceFrameEntity.getFrameMouldingWidth());
                        frameResult.setFrameMouldingWidthLeft(priceFrameEntity.getFrameMouldingWidthLeft());
                        frameResult.setFrameMouldingWidthRight(priceFrameEntity.getFrameMouldingWidthRight());
                        frameResult.setFrameMouldingWidthUp(priceFrameEntity.getFrameMouldingWidthUp());
                        frameResult.setFrameMouldingWidthDown(priceFrameEntity.getFrameMouldingWidthDown());
                        frameResult.setMargins(priceFrameEntity.getMargin());
                        frameResult.setMargins2(priceFrameEntity.getMargin2());
                        frameResult.setMargins3(priceFrameEntity.getMargin3());
                        frameResult.setOptionsId(priceFrameEntity.getOptionsId());
                        frameResult.setSplitMargin(priceFrameEntity.getSplitMargin());

                        frameResult.setColorValue(priceFrameEntity.getTextureColor());
                        frameResult.setMMarieGrain(priceFrameEntity.getTextureImageUrl());
                        // Copies the width just taken from the entity, which replaces the
                        // converted value that the unit block above wrote into this field.
                        frameResult.setMouldingWidthOriginal(frameResult.getMouldingWidth());

                        // A colour swatch is flagged only when a texture colour is present and no
                        // texture image URL is; in every other case the flag is left as it was.
                        if (FramePriceUtils.PriceCalculator.isValidValue(priceFrameEntity.getTextureColor()) && !FramePriceUtils.PriceCalculator.isValidValue(priceFrameEntity.getTextureImageUrl())) {
                            frameResult.setColorFlag(true);
                        }

                        frameResult.setSelectedOptions(priceFrameEntity.getSelectedOptions());
                        // Image and option lists are copied only when non-empty, so an empty list
                        // on the entity keeps whatever the frame info already had.
                        if (priceFrameEntity.getFrameHtmlImgList() != null && priceFrameEntity.getFrameHtmlImgList().size() > 0) {
                            frameResult.setFrameHtmlImgList(priceFrameEntity.getFrameHtmlImgList());
                        }

                        if (priceFrameEntity.getFrameOptions() != null && priceFrameEntity.getFrameOptions().size() > 0) {
                            frameResult.setFrameOptions(priceFrameEntity.getFrameOptions());
                        }

                        frameResult.setFrameTextureColor(priceFrameEntity.getFrameTextureColor());
                        frameResult.setFrameTextureImageUrl(priceFrameEntity.getFrameTextureImageUrl());

                        // selectedOptions acts as a four-bit side mask, 1 up, 2 down, 4 left and 8
                        // right, which the switch below turns into per-side check flags.
                        int optionsnum = frameResult.getSelectedOptions();
                        // The four side widths are written a second time here, with the same
                        // entity values set above.
                        if (frameResult.getSplitMargin()) {
                            frameResult.setFrameMouldingWidthUp(priceFrameEntity.getFrameMouldingWidthUp());
                            frameResult.setFrameMouldingWidthDown(priceFrameEntity.getFrameMouldingWidthDown());
                            frameResult.setFrameMouldingWidthLeft(priceFrameEntity.getFrameMouldingWidthLeft());
                            frameResult.setFrameMouldingWidthRight(priceFrameEntity.getFrameMouldingWidthRight());
                            // When every side carries the same positive width, that width becomes
                            // the overall moulding width: with all four sides "3", mouldingWidth
                            // becomes "3". Unequal sides keep the value taken from
                            // getFrameMouldingWidth. Objects.equals compares strings, so "3" and
                            // "3.0" count as different.
                            if (FramePriceUtils.PriceCalculator.isValidValue(frameResult.getFrameMouldingWidthUp()) && Float.parseFloat(frameResult.getFrameMouldingWidthUp()) > 0) {
                                if (Objects.equals(frameResult.getFrameMouldingWidthDown(), frameResult.getFrameMouldingWidthUp()) && Objects.equals(frameResult.getFrameMouldingWidthUp(), frameResult.getFrameMouldingWidthLeft()) && Objects.equals(frameResult.getFrameMouldingWidthLeft(), frameResult.getFrameMouldingWidthRight())) {
                                    frameResult.setMouldingWidth(priceFrameEntity.getFrameMouldingWidthUp());
                                }
                            }
                            // Every combination from 1 to 15 has its own case: 11 = 1 + 2 + 8
                            // checks up, down and right. Zero, or any value above 15, matches no
                            // case and sets no flag.
                            switch (optionsnum) {
                                case 1:
                                    //上
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    break;
                                case 2:
//                                下
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    break;
                                case 4:
//                                左
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    break;
                                case 8:
//                                右
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 3:
//                                上下
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    break;
                                case 6:
//                                下左
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    break;
                                case 5:
//                                上左
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    break;
                                case 7:
//                                    上下左
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    break;
                                case 9:
//                                上右
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 10:
//                                下右
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 12:
//                                左右
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 11:
//                                上下右
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 14:
//                                下左右
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 13:
//                                上左右
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                                case 15:
//                                    全部
                                    frameResult.setFrameMouldingWidthUpCheck(true);
                                    frameResult.setFrameMouldingWidthDownCheck(true);
                                    frameResult.setFrameMouldingWidthLeftCheck(true);
                                    frameResult.setFrameMouldingWidthRightCheck(true);
                                    break;
                            }

                        } else {
                            //全部
                            if (FramePriceUtils.PriceCalculator.isValidValue(priceFrameEntity.getFrameMouldingWidth())) {
                                frameResult.setMouldingWidth(priceFrameEntity.getFrameMouldingWidth());
                            }
                        }
                        photoSetResult.getFrameResultList().add(frameResult);
                    }
                }
                //画处理最后的编辑框位置
                if (photoSetResult.getFrameResultList().size() <= photoSetResult.getCurrentFramePos()) {
                    photoSetResult.setCurrentFramePos(0);
                }
            }

            // Mount data is loaded only with a valid mount id. When getMountInfo is null, the id
            // and labor are written onto the result's existing FramingMethodResult instead.
            if (FramePriceUtils.PriceCalculator.isValidValue(priceCountEntity.getMountId())) {
                if (priceCountEntity.getMountInfo() != null) {
                    FramingMethodResult framingMethodResult = priceCountEntity.getMountInfo();
                    photoSetResult.setFramingMethodResult(framingMethodResult);
                }
                // A non-numeric mount id that still passes isValidValue throws
                // NumberFormatException from parseLong.
                photoSetResult.getFramingMethodResult().setId(Long.parseLong(priceCountEntity.getMountId()));
                // A fresh LaborResult replaces any labor that came with mountInfo, keeping only
                // the margin from the price entity.
                photoSetResult.getFramingMethodResult().setLabor(new LaborResult());
                photoSetResult.getFramingMethodResult().getLabor().setLaborMargin(priceCountEntity.getLaborMargin());
                //衬边变量
                if (priceCountEntity.getMountVariableList().size() > 0) {
                    //衬边喜欢款
                    if (!TextUtils.isEmpty(companyProjectResult.getCompanyProject() != null ? companyProjectResult.getCompanyProject().getMatboardLikes() : null)) {
                        // Matboard likes are read only when the entity has mount variables. The
                        // string is split on every comma without trimming a trailing one, so
                        // "4,9," yields an empty last piece and Integer.parseInt throws; "4,9"
                        // gives two MatBoardResult objects built from 4 and 9.
                        String matStr = companyProjectResult.getCompanyProject() != null ? companyProjectResult.getCompanyProject().getMatboardLikes() : null;
                        Iterable<String> strArray = StringsKt.split(matStr, new String[]{","}, false, 0);
                        // collectionSizeOrDefault returns the size for a collection and 10
                        // otherwise; it only sets the initial list capacity.
                        List<Integer> favoriteIntList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strArray, 10));
                        for (String num : strArray) {
                            favoriteIntList.add(Integer.parseInt(num));
                        }
                        List<MatBoardResult> favoriteList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favoriteIntList, 10));
                        for (Integer favoriteLong : favoriteIntList) {
                            MatBoardResult matBoardResult = new MatBoardResult(favoriteLong);
                            favoriteList.add(matBoardResult);
                        }
                        // Existing likes are cleared before adding, so the result holds only this
                        // project's list.
                        photoSetResult.getFramingMethodResult().getMatBoardLikes().clear();
                        photoSetResult.getFramingMethodResult().getMatBoardLikes().addAll(favoriteList);
                    }

                    // Mount variables are cleared and rebuilt. Each output entry is the object
                    // returned by clone() on the source, while widths and the split-margin mask
                    // are still read from the source entry.
                    photoSetResult.getFramingMethodResult().getMountVariables().clear();
                    for (MountABCVariableResult mountABCVariableResult : priceCountEntity.getMountVariableList()) {
                        MountABCVariableResult mountABCVariable = mountABCVariableResult.clone();
                        // Inch mode puts the inch default width into DefaultWidth; both modes keep
                        // the inch width in DefaultWidthIn.
                        if (photoSetResult.getCmOrInch()) {
                            mountABCVariable.setDefaultWidth(mountABCVariableResult.getDefaultWidthIn());
                        } else {
                            mountABCVariable.setDefaultWidth(mountABCVariableResult.getDefaultWidth());
                        }
                        mountABCVariable.setDefaultWidthIn(mountABCVariableResult.getDefaultWidthIn());

                        // Core colour and sheet thickness go onto the clone's MatBoardResult only
                        // when a colour code exists; a default image URL likewise sets the image
                        // and colorFlag.
                        if (!TextUtils.isEmpty(mountABCVariable.getCoreColorCode())) {
                            mountABCVariable.getMatBoardResult().setCoreColorCode(mountABCVariable.getCoreColorCode());
                            mountABCVariable.getMatBoardResult().setSheetThickness(mountABCVariable.getSheetThickness());
                            mountABCVariable.getMatBoardResult().setSheetThicknessUnit(mountABCVariable.getSheetThicknessUnit());
                        }
                        if (!TextUtils.isEmpty(mountABCVariable.getDefaultUrl())) {
                            mountABCVariable.getMatBoardResult().setImgUrlWithHead(mountABCVariable.getDefaultUrl());
                            mountABCVariable.setColorFlag(true);
                        }

                        if (mountABCVariableResult.getSplitMargin()) {
                            // Same four-bit side mask as for frames: 6 = 2 + 4 checks down and
                            // left, and 0 or values above 15 set no flag.
                            switch (mountABCVariableResult.getSelectedOptions()) {
                                case 1:
//                                上
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    break;
                                case 2:
//                                下
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    break;
                                case 4:
//                                左
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    break;
                                case 8:
//                                右
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 3:
//                                上下
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    break;
                                case 6:
//                                下左
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    break;
                                case 5:
//                                上左
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    break;
                                case 7:
//                                    上下左
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    break;
                                case 9:
//                                上右
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 10:
//                                下右
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 12:
//                                左右
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 11:
//                                上下右
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 14:
//                                下左右
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 13:
//                                上左右
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                                case 15:
//                                    全部
                                    mountABCVariable.setDefaultWidthUpCheck(true);
                                    mountABCVariable.setDefaultWidthDownCheck(true);
                                    mountABCVariable.setDefaultWidthLeftCheck(true);
                                    mountABCVariable.setDefaultWidthRightCheck(true);
                                    break;
                            }

                        }
                        photoSetResult.getFramingMethodResult().getMountVariables().add(mountABCVariable);
                    }
                }
                //衬边公式
                if (priceCountEntity.getMountMaterialTypeFormulasVos().size() > 0) {
                    // Formulas are replaced only when the entity lists some; an empty list leaves
                    // what the framing method already held.
                    photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().clear();
                    photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().addAll(priceCountEntity.getMountMaterialTypeFormulasVos());
                }
            }
            // The project keeps the display name from the wrapping company result, overwriting its
            // own name.
            photoSetResult.setProjectResult(companyProjectResult.getCompanyProject());
            if (photoSetResult.getProjectResult() != null) {
                photoSetResult.getProjectResult().setName(companyProjectResult.getName());
            }

        } else {
            DebugLog.log("getCurrentPhotoSetResultByProject:else");
        }
        return photoSetResult;
    }

    /**
     * Returns the passed result, in place, to a blank editing state. Everything except possibly
     * the image path is cleared or set to fixed defaults: 70 by 50 in cm, 30 by 20 in inch, no
     * frames or tags, a new framing method and quote, no liked frames and no project.
     */
    public static void resetPhotoSetResult(PhotoSetResult photoSetResult) {
        photoSetResult.setDrawingNum(0);
        // Path and defPic are captured first because both are overwritten below.
        String artImage = photoSetResult.getPath();
        boolean defPic = photoSetResult.isDefPic();

        photoSetResult.setPath(null);
        photoSetResult.setDefPic(defPic);
        photoSetResult.setCmHight(70);
        photoSetResult.setCmWeight(50);
        photoSetResult.setInchHight(30);
        photoSetResult.setInchWeight(20);
        photoSetResult.setInchHightBefore(0);
        photoSetResult.setInchHightAfter(0);
        photoSetResult.setInchWeightBefore(0);
        photoSetResult.setInchWeightAfter(0);

        photoSetResult.setFrameResult(new FrameResult());
        photoSetResult.getFrameResultList().clear();
        photoSetResult.getMOuterFrameTags().clear();
        photoSetResult.setFramingMethodResult(new FramingMethodResult());
        // These clears act on the FramingMethodResult created on the line above.
        photoSetResult.getFramingMethodResult().getMatBoardLikes().clear();
        photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().clear();
        photoSetResult.getFramingMethodResult().getMountVariables().clear();
        photoSetResult.setCurrentChoosePos(0);
        photoSetResult.getLoveOutFrameList().clear();
        // defPic ends false even when the path is restored, so a second reset in a row finds
        // defPic false and drops the path as well.
        photoSetResult.setDefPic(false);
        photoSetResult.setPriceFinalResult(null);//处理得到最终价格
        photoSetResult.setQuoteResult(new QuoteResult());
        photoSetResult.setDefPic(false);

        // Category comes back from the sp_categoryid preference that buildPhotoSetResult writes.
        photoSetResult.setCategoryId(Prefs.getLong(0, "sp_categoryid"));

        if (defPic) {
            photoSetResult.setPath(artImage);
        }
        photoSetResult.setArtName(null);
        photoSetResult.setArtType(null);
        // Art type falls back to the id of the first entry in the art type list, or stays null
        // when the list is empty.
        if (photoSetResult.getArtTypeList().size() >= 1) {
            photoSetResult.setArtType(photoSetResult.getArtTypeList().get(0).getId());
        }

        // Frame position becomes -1; buildPhotoSetResult changes it only for a saved index of zero
        // or more.
        photoSetResult.setCurrentFramePos(-1);
        photoSetResult.setProjectResult(null);

        photoSetResult.setProjectCompanyResult(null);
        photoSetResult.setAttachment(false);
        photoSetResult.setPriceFinalResult(null);//处理得到最终价格
    }

    /**
     * Resolves the resource through AppCompat, which also inflates vector drawables on older
     * platform versions; the result may be null.
     */
    @Nullable
    public final static Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Inch values (cmOrInch true) are rounded to four decimals and cm values to two.
     * String.valueOf on a float switches to exponent form for small results, so 0.0001 prints as
     * "1.0E-4".
     */
    public static String formatDimension(float value, boolean cmOrInch) {
        float formattedValue;
        if (cmOrInch) {
            formattedValue = FramePriceUtils.PriceCalculator.roundToFloatFourDecimals(value);
        } else {
            formattedValue = FramePriceUtils.PriceCalculator.roundToFloatTwoDecimals(value);
        }
        return String.valueOf(formattedValue);
    }

    /**
     * Any status other than PERMISSION_GRANTED, including denied, returns false.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Copies stored company settings onto the result: the category, the unit flag and the price
     * display mode.
     */
    public static void applySavedSettings(PhotoSetResult mPhotoSetResult) {
        mPhotoSetResult.setCategoryId(Prefs.getLong(0, "sp_categoryid"));

        DebugLog.log("getCompanyUnit:" + Prefs.getString("company_unit", ""));
        // A missing unit preference defaults to "1", so only a stored value other than "1"
        // switches to inch mode. The log line above uses an empty default and can print nothing
        // where this check sees "1".
        mPhotoSetResult.setCmOrInch(!Objects.equals(Prefs.getString("company_unit", "1"), "1"));

        // Price format 1 hides prices and leaves the tax flag alone; 2 shows prices with tax true;
        // 3 shows them with tax false. Any other value, including 0 when unset, changes neither
        // flag. The preference is read again for each comparison.
        if (Prefs.getInt(0, "company_priceformat") == 1) {
            mPhotoSetResult.setHidePriceState(true);//价格隐藏
        } else if (Prefs.getInt(0, "company_priceformat") == 2) {
            mPhotoSetResult.setHidePriceState(false);//价格隐藏
            mPhotoSetResult.setTaxState(true);
        } else if (Prefs.getInt(0, "company_priceformat") == 3) {
            mPhotoSetResult.setHidePriceState(false);//价格隐藏
            mPhotoSetResult.setTaxState(false);
        }
    }

    /**
     * A thread without a Looper gets null from myLooper, which never equals the main looper, so it
     * reports false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns null for a usable code and an error message otherwise. Codes below 1000 or from 5000
     * up fail the range test (e.g. 999). Codes 1004 to 1006 and 1015 to 2999 are reserved (e.g.
     * 1005 or 2000). 1000 to 1003, 1007 to 1014 and 3000 to 4999 pass, so 3000 gives null.
     */
    public static String getCloseCodeError(int code) {
        return code >= 1000 && code < 5000
                ? 1004 <= code && 1006 >= code || 1015 <= code && 2999 >= code ? "Code " + code + " is reserved and may not be used."
                : null : "Code must be in range [1000,5000): " + code;
    }

    /**
     * Builds a fixed US-English pattern from DateFormat style constants instead of using locale
     * formats; an unknown style throws IllegalArgumentException. A MEDIUM date with a SHORT time
     * gives "MMM d, yyyy h:mm a".
     */
    public static SimpleDateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String dateFormat;
        switch (dateStyle) {
            case DateFormat.FULL:
                dateFormat = "EEEE, MMMM d, yyyy";
                break;

            case DateFormat.LONG:
                dateFormat = "MMMM d, yyyy";
                break;

            case DateFormat.MEDIUM:
                dateFormat = "MMM d, yyyy";
                break;

            case DateFormat.SHORT:
                dateFormat = "M/d/yy";
                break;

            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        String timeFormat;

        // FULL and LONG share a time pattern with the zone name, so only the date part tells them
        // apart.
        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                timeFormat = "h:mm:ss a z";
                break;

            case DateFormat.MEDIUM:
                timeFormat = "h:mm:ss a";
                break;

            case DateFormat.SHORT:
                timeFormat = "h:mm a";
                break;

            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        String format = dateFormat + " " + timeFormat;
        // Each call returns a new SimpleDateFormat, since instances of that class are not meant
        // for concurrent use.
        return new SimpleDateFormat(format, Locale.US);
    }

    /**
     * True only for content URIs whose authority is MediaStore.AUTHORITY; file URIs, other
     * providers and null all return false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Returns the value at the index of the first rule equal to key. Only the first
     * min(rules.length, values.length) pairs are searched, so with rules {"a","b"} and values
     * {"x"} the key "b" gives null. A null key matches a null rule, and no match returns null.
     */
    public static String findMappedValue(String key,
                                         String[] rules,
                                         String[] values) {
        int index = Math.min(rules.length, values.length);

        for (int i = 0; i < index; i++) {
            String rule = rules[i];

            if (key == null && rule == null
                    || key != null && key.equals(rule)) {
                return values[i];
            }
        }

        return null;
    }

    /**
     * Always writes under the key "value". Double and Long keep their types; anything else, an
     * Integer 5 included, is stored as the string "5". A null value reaches toString and throws
     * NullPointerException.
     */
    public final static void putBundleValue(Bundle bundle, Object value) {
        String key = "value";

        if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
            return;
        }

        bundle.putString(key, value.toString());
    }

    /**
     * A missing or null entry returns defaultValue without any type check. isAssignableFrom
     * accepts subclasses, so asking for Number returns a stored Long. Asking for String with a
     * stored Long throws IllegalStateException naming the key and both types.
     */
    @Nullable
    public final static Object getTypedBundleValue(@NonNull Bundle bundle, @NonNull String key,
                                                   @NonNull Class<?> type, @Nullable Object defaultValue) {

        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }

        Class<?> valueType = value.getClass();
        if (!type.isAssignableFrom(valueType)) {
            throw new IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), valueType.getCanonicalName()));
        }
        return value;
    }

    // Rounds down by shifting into the positive range before truncating.
    public static final int toFixedPointInt(float a) {

        // 16384.0 is a double literal, so the sum is computed in double. Tracing: 2.7 gives
        // 16386.7, cast to 16386, result 2; -2.5 gives 16381.5, cast to 16381, result -3. Below
        // -16384 the sum goes negative and the cast truncates toward zero, so -16385.5 yields
        // -16385 rather than -16386.
        int intPart = (int) (a + 16384.0);
        int result = intPart - 16384;
        return result;
    }

    /**
     * Maps 0 through 6 to q + 1, so 6 gives 7; every other input, negative or 7 and above, gives
     * 0.
     */
    public static final int toOneBasedIndex(int q) {
        switch (q) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Starts at NONE and moves to WIFI or CELLULAR only when the active network's capabilities
     * report one of those transports; no active network also leaves NONE.
     */
    public static final NetworkType getNetworkType(Context context) {
        NetworkType link = NetworkType.NONE;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null context, or a
            // service of another type, leaves NONE.
            Object systemService = context != null ? context.getSystemService("connectivity") : null;
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities == null) {
                        link = NetworkType.NONE;
                    } else if (networkCapabilities.hasTransport(1)) {
                        link = NetworkType.WIFI;
                    } else if (networkCapabilities.hasTransport(0)) {
                        link = NetworkType.CELLULAR;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when the network-state permission is
            // missing, is printed and reported as NONE.
            e.printStackTrace();
            link = NetworkType.NONE;
        }
        return link;
    }

}
