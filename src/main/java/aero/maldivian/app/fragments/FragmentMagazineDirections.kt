/*
 * Builds the navigation targets that leave the magazine screen. One action carries no arguments
 * and goes to the magazine list. The other packs an optional article and an optional promotion
 * into a Bundle for the article screen. The private constructor stops instances, so callers reach
 * both actions only through the companion factories.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Promotion
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class FragmentMagazineDirections private constructor() {
  private data class ActionMagazineToArticle(
    public val article: Article? = null,
    public val promo: Promotion? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_magazine_to_article

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage type is chosen at runtime. The article is stored as a Parcelable if Article
        // implements it, otherwise as a Serializable, and the "article" key is left out if it
        // implements neither. A null article is still written under the key when the class
        // qualifies. "promo" below follows the same rule on its own.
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
  }

  public companion object {
    public fun actionMagazineToMagazineList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_magazine_to_magazine_list)

    public fun actionMagazineToArticle(article: Article? = null, promo: Promotion? = null):
        NavDirections = ActionMagazineToArticle(article, promo)
  }
}
