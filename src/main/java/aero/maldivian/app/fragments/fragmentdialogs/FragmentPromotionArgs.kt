/*
 * Carries an optional Article and an optional Promotion between navigation destinations under the
 * keys "article" and "promo". When writing, each model is stored as Parcelable if its class
 * implements that, otherwise as Serializable, and is not written at all if it implements neither.
 * When reading, whatever the key holds is cast back to the model type, and an absent key gives
 * null. FragmentPromotion dismisses itself when both come back null.
 */
package aero.maldivian.app.fragments.fragmentdialogs

import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Promotion

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentPromotionArgs(
  val article: Article? = null,
  val promo: Promotion? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the value, so a null article is still written under its key,
    // and a later read finds the key present with a null value.
    if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
      result.putParcelable("article", this.article as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
      result.putSerializable("article", this.article as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.putParcelable("promo", this.promo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.putSerializable("promo", this.promo as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-then-Serializable choice as toBundle, applied to the handle.
    if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
      result.set("article", this.article as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
      result.set("article", this.article as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.set("promo", this.promo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
      result.set("promo", this.promo as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentPromotionArgs {
      // Lets bundle.get unparcel the model classes with this class's loader.
      bundle.classLoader = FragmentPromotionArgs::class.java.classLoader
      val __article : Article?
      if (bundle.containsKey("article")) {
        if (Parcelable::class.java.isAssignableFrom(Article::class.java) ||
            Serializable::class.java.isAssignableFrom(Article::class.java)) {
          // bundle.get is untyped: a stored null passes the nullable cast, while a value of
          // another type fails it with ClassCastException.
          __article = bundle.get("article") as Article?
        } else {
          // Reached only when the key is present but the class implements neither interface.
          throw UnsupportedOperationException(Article::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __article = null
      }
      val __promo : Promotion?
      if (bundle.containsKey("promo")) {
        if (Parcelable::class.java.isAssignableFrom(Promotion::class.java) ||
            Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
          __promo = bundle.get("promo") as Promotion?
        } else {
          throw UnsupportedOperationException(Promotion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __promo = null
      }
      return FragmentPromotionArgs(__article, __promo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentPromotionArgs {
      val __article : Article?
      if (savedStateHandle.contains("article")) {
        if (Parcelable::class.java.isAssignableFrom(Article::class.java) ||
            Serializable::class.java.isAssignableFrom(Article::class.java)) {
          // Unlike the count arguments, a present key holding null is accepted here and becomes a
          // null article.
          __article = savedStateHandle["article"]
        } else {
          throw UnsupportedOperationException(Article::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __article = null
      }
      val __promo : Promotion?
      if (savedStateHandle.contains("promo")) {
        if (Parcelable::class.java.isAssignableFrom(Promotion::class.java) ||
            Serializable::class.java.isAssignableFrom(Promotion::class.java)) {
          // Same rule as the article: a missing key or a stored null both leave promo null.
          __promo = savedStateHandle["promo"]
        } else {
          throw UnsupportedOperationException(Promotion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __promo = null
      }
      return FragmentPromotionArgs(__article, __promo)
    }
  }
}
