/*
 * Display-ready product details data that writes itself to a Parcel and reads itself back by hand.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, so a new
 * field has to be added to both at the same position. Otherwise every later read takes the wrong
 * value.
 */
package gg.beltaza.presentation.productdetails

import android.os.Parcel
import android.os.Parcelable
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.presentation.productlist.ProductViewModel
import kotlinx.parcelize.Parcelize

data class ProductDetailsFormattedViewModel(
    val id: Int,
    val title: String,
    val backgroundImageUrl: String?,
    val itemImageUrl: String?,
    val advantage: String?,
    val reviewsCount: Int,
    val estimatedStartTime: String?,
    val estimatedCompletionsTime: String?,
    val price: String,
    val originalPrice: String?,
    val requirementsRows: List<String>,
    val whatYouGetRows: List<String>,
    val trustpilotReviewsRate: String,
    val moreInfoRows: List<MoreInfoRow>,
    val relatedProducts: List<ProductViewModel>,
    val promocodeRegions: List<ProductDetails.PromocodeRegion>
) : Parcelable {

    /**
     * Parcelize makes each row Parcelable, so the outer writeList can store it with its class name
     * and readList can rebuild it.
     */
    @Parcelize
    data class MoreInfoRow(val countText: String, val title: String, var desc: String) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(itemImageUrl)
        parcel.writeString(advantage)
        parcel.writeInt(reviewsCount)
        parcel.writeString(estimatedStartTime)
        parcel.writeString(estimatedCompletionsTime)
        parcel.writeString(price)
        parcel.writeString(originalPrice)
        parcel.writeStringList(requirementsRows)
        parcel.writeStringList(whatYouGetRows)
        parcel.writeString(trustpilotReviewsRate)
        // writeList records each element's class, so the read side needs a class loader that can
        // find MoreInfoRow and PromocodeRegion.
        parcel.writeList(moreInfoRows)
        // writeTypedList stores no class names, so the read side must supply
        // ProductViewModel.CREATOR itself.
        parcel.writeTypedList(relatedProducts)
        parcel.writeList(promocodeRegions)
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsFormattedViewModel> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsFormattedViewModel {
            // This class's loader finds the app's own row and region classes for both readList
            // calls.
            val loader = ProductDetailsFormattedViewModel::class.java.classLoader
            // The !! reads match the non-null fields: title, price, trustpilotReviewsRate and the
            // two string lists. A parcel holding null at one of those positions throws
            // NullPointerException.
            return ProductDetailsFormattedViewModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                mutableListOf<MoreInfoRow>().also { parcel.readList(it, loader) },
                parcel.createTypedArrayList(ProductViewModel.CREATOR)!!,
                mutableListOf<ProductDetails.PromocodeRegion>().also { parcel.readList(it, loader) }
            )
        }

        /**
         * Framework array factory; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProductDetailsFormattedViewModel?> = arrayOfNulls(size)
    }
}
