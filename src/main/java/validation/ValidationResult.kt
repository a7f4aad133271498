package validation

import androidx.room.RoomOpenHelper

typealias ValidationResult = RoomOpenHelper.ValidationResult

/** Builds Room's result from the message and the verdict, in that order. */
fun ValidationResult(expectedFoundMsg: String?, isValid: Boolean): ValidationResult =
    RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
