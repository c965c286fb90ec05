package app.errors

import logs.LogBuffer
import com.garlavio.data.BaseResult
import com.garlavio.data.ExceptionBaseResult

/**
 * Where a remote call's failure goes: the error is logged and the call answers with an
 * ExceptionBaseResult, whose isSucceed() is false.
 */
object ErrorLog {
    @JvmStatic
    fun report(e: Throwable, message: String): BaseResult {
        LogBuffer.log(e, message)
        return ExceptionBaseResult()
    }
}

/** The same report with the failure as receiver. */
fun Throwable.report(message: String): BaseResult = ErrorLog.report(this, message)
