/*
 * Builds the navigation target from the magazine list to a single magazine. It carries an optional
 * Magazine in the argument Bundle under "magazine" and is reached only through the companion
 * factory.
 */
package aero.maldivian.app.fragments

import aero.maldivian.app.R
import aero.maldivian.app.api.models.Magazine
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

public class FragmentMagazineListDirections private constructor() {
  private data class ActionMagazineListToMagazine(
    public val magazine: Magazine? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_magazine_list_to_magazine

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A Parcelable Magazine is preferred over a Serializable one, and the key is omitted if
        // Magazine is neither. A null magazine is still stored when the class qualifies.
        if (Parcelable::class.java.isAssignableFrom(Magazine::class.java)) {
          result.putParcelable("magazine", this.magazine as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Magazine::class.java)) {
          result.putSerializable("magazine", this.magazine as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionMagazineListToMagazine(magazine: Magazine? = null): NavDirections =
        ActionMagazineListToMagazine(magazine)
  }
}
