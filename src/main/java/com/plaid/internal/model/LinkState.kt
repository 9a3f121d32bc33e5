/*
 * Models the stages of a Link session as a closed set of states that can be passed between Android
 * components as Parcelables and encoded with kotlinx.serialization or Gson. Every state exposes a
 * link open id and a workflow id through the sealed base, and each subclass fills them from its
 * own constructor arguments, using an empty string where it has no such value. Parceling is
 * hand-written per subclass: writeToParcel emits fields in a fixed order and the matching CREATOR
 * reads them back in that same order, so the two must always change together.
 */
package com.plaid.internal.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.plaid.link.configuration.LinkPublicKeyConfiguration
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The base ids carry Gson names so JSON keys read link_open_id and workflow_id; they are never
 * written to a parcel themselves but rebuilt when a subclass constructor runs on read.
 */
@Serializable
internal sealed class LinkState(
    @SerializedName("link_open_id") val linkOpenId: String,
    @SerializedName("workflow_id") val workflowId: String
) : Parcelable {
    @Serializable
    object Unknown : LinkState("", "") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // value indicates object is non-null
            dest.writeInt(1)
        }
        override fun describeContents(): Int = 0
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown? {
                // A nonzero marker yields the shared singleton, so unparceling never creates a
                // second instance; a zero marker yields null.
                return if (parcel.readInt() != 0) Unknown else null
            }

            override fun newArray(size: Int): Array<Unknown?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * State before any workflow exists, so its workflow id is always empty. The configuration is
     * skipped by kotlinx.serialization, so a state decoded that way gets a freshly built default
     * configuration, while parceling keeps the real one.
     */
    @Serializable
    data class BeforeLinkOpen(
        val linkId: String,
        @Transient val configuration: LinkPublicKeyConfiguration = LinkPublicKeyConfiguration.Builder().build()
    ) : LinkState(linkId, "") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(linkId)
            // The configuration is nested as a Parcelable, so reading it back needs a class loader
            // able to find its class.
            dest.writeParcelable(configuration, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BeforeLinkOpen> {
                override fun createFromParcel(parcel: Parcel): BeforeLinkOpen {
                    // Reads linkId then configuration, matching the write order; a null
                    // configuration makes the !! throw instead of producing a state.
                    return BeforeLinkOpen(
                        parcel.readString()!!,
                        parcel.readParcelable(BeforeLinkOpen::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<BeforeLinkOpen?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Mid-flow state; workId becomes the base workflow id.
     */
    @Serializable
    data class Intermediate(
        val linkId: String,
        val workId: String,
        val currentPane: String,
        val additionalPanes: List<String>,
        val backstack: List<String>

    ) : LinkState(linkId, workId) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(linkId)
            dest.writeString(workId)
            dest.writeString(currentPane)
            // Lists are written with writeStringList so the creator can rebuild them, in order,
            // with createStringArrayList.
            dest.writeStringList(additionalPanes)
            dest.writeStringList(backstack)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Intermediate> {
                override fun createFromParcel(parcel: Parcel): Intermediate {
                    // Reads three strings and then two lists in write order; any null read back
                    // throws at its !!.
                    return Intermediate(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<Intermediate?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Final state carrying the flow's result string.
     */
    @Serializable
    data class Terminal(
        val linkId: String,
        val workId: String,
        val currentPane: String,
        val result: String
    ) : LinkState(linkId, workId) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(linkId)
            dest.writeString(workId)
            dest.writeString(currentPane)
            dest.writeString(result)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Terminal> {
                override fun createFromParcel(parcel: Parcel): Terminal {
                    // Reads linkId, workId, currentPane, result in write order; because all four
                    // are strings, reordering only one side would not fail but would silently swap
                    // values, e.g. result landing in currentPane.
                    return Terminal(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Terminal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Has no link id, so its link open id is always empty; workId fills the workflow id.
     */
    @Serializable
    data class Error(
        val workId: String,
        val currentPane: String,
        val errorMessage: String,
        val errorCode: String
    ) : LinkState("", workId) {
        /**
         * Only the four own fields are written; the empty link open id needs no slot because the
         * constructor supplies it on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(workId)
            dest.writeString(currentPane)
            dest.writeString(errorMessage)
            dest.writeString(errorCode)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Intermediate plus oauthStateId, which is written third, between workId and currentPane.
     */
    @Serializable
    data class OauthRedirect(
        val linkId: String,
        val workId: String,
        val oauthStateId: String,
        val currentPane: String,
        val additionalPanes: List<String>,
        val backstack: List<String>
    ) : LinkState(linkId, workId) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(linkId)
            dest.writeString(workId)
            dest.writeString(oauthStateId)
            dest.writeString(currentPane)
            dest.writeStringList(additionalPanes)
            dest.writeStringList(backstack)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OauthRedirect> {
                override fun createFromParcel(parcel: Parcel): OauthRedirect {
                    // oauthStateId must stay the third string read to line up with writeToParcel.
                    return OauthRedirect(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<OauthRedirect?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
