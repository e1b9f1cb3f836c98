package com.obridex.sam.Helpers

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.text.InputFilter
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obridex.sam.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Helpers shared by the screens: date and time text in the forms the screens show and send,
 * base64 of images and files, the error and session-expired dialogs, the app's account, colours
 * and small view effects. Screen dates are dd/MM/yyyy (pickers) or dd-MMM-yyyy (labels); server
 * dates are read in any of the forms the backends send (ISO, /Date(ms)/, yyyyMMdd …).
 */
object ConstantFunctions {

    private const val ACCOUNT_TYPE = "com.obridex.sam"
    private const val LOGIN_SCREEN = "com.obridex.sam.Screens.LoginScreen"
    private const val VIEW_ATTACHMENT_SCREEN = "com.obridex.sam.Activities.ViewAttachmentScreen"
    private const val LOG_TAG = "SAM"

    /** The form the date pickers write and the day helpers below return. */
    private const val SCREEN_DATE = "dd/MM/yyyy"
    private const val LABEL_DATE = "dd-MMM-yyyy"

    /** Server and screen forms read by [toDate], most specific first. */
    private val DATE_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd", "dd-MMM-yyyy hh:mm a", "dd-MMM-yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm", "dd-MMM-yyyy",
        "dd/MM/yyyy hh:mm:ss a", "dd/MM/yyyy hh:mm a", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm",
        "dd/MM/yyyy", "MM/dd/yyyy hh:mm:ss a", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy", "dd MMM yyyy",
        "dd.MM.yyyy", "yyyy/MM/dd", "yyyyMMdd", "ddMMyyyy", "EEE MMM dd HH:mm:ss Z yyyy",
        "EEE, dd MMM yyyy HH:mm:ss Z"
    )
    private val TIME_PATTERNS = arrayOf(
        "hh:mm:ss a", "hh:mm a", "hh:mm:ssa", "hh:mma", "HH:mm:ss.SSS", "HH:mm:ss", "HH:mm"
    )
    private val MS_DATE = Regex("/Date\\((-?\\d+)([+-]\\d{4})?\\)/")
    private val LONG_FRACTION = Regex("(\\.\\d{3})\\d+")

    // ------------------------------------------------------------------ parsing and formatting

    private fun format(pattern: String, date: Date, utc: Boolean = false): String {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    private fun parseWith(patterns: Array<String>, text: String): Date? {
        for (pattern in patterns) {
            val sdf = SimpleDateFormat(pattern, Locale.US)
            sdf.isLenient = false
            val position = ParsePosition(0)
            val date = sdf.parse(text, position)
            if (date != null && position.index == text.length) return date
        }
        return null
    }

    /** Reads a date in any of [DATE_PATTERNS], "/Date(ms)/" or epoch milliseconds; null if none fits. */
    private fun toDate(value: String?): Date? {
        val text = value?.trim()?.replace(LONG_FRACTION, "$1") ?: return null
        if (text.isEmpty()) return null
        MS_DATE.find(text)?.let { return Date(it.groupValues[1].toLong()) }
        if (text.length >= 10 && text.all { it.isDigit() }) return Date(text.toLong())
        return parseWith(DATE_PATTERNS, text)
    }

    private fun toTime(value: String?): Date? {
        val text = value?.trim()?.replace(LONG_FRACTION, "$1") ?: return null
        if (text.isEmpty()) return null
        return parseWith(TIME_PATTERNS, text.uppercase(Locale.US)) ?: toDate(text)
    }

    /** [value] in [pattern]; text that is no date comes back unchanged. */
    private fun reformat(value: String?, pattern: String): String =
        toDate(value)?.let { format(pattern, it) } ?: (value ?: "")

    private fun reformatTime(value: String?, pattern: String): String =
        toTime(value)?.let { format(pattern, it) } ?: (value ?: "")

    private fun today(): Calendar = Calendar.getInstance()

    private fun daysFromToday(days: Int): String {
        val calendar = today()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return format(SCREEN_DATE, calendar.time)
    }

    private fun startOfDay(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** Whole calendar days from [from] to [to] (negative when [to] is earlier). */
    private fun dayDifference(from: Date, to: Date): Long {
        val start = startOfDay(from)
        val end = startOfDay(to)
        val offset = end.get(Calendar.DST_OFFSET) - start.get(Calendar.DST_OFFSET)
        return TimeUnit.MILLISECONDS.toDays(end.timeInMillis - start.timeInMillis + offset)
    }

    // ------------------------------------------------------------------ today and ranges

    /** Today as dd/MM/yyyy. */
    fun currentDate(): String = format(SCREEN_DATE, Date())

    /** Today as dd-MMM-yyyy. */
    fun currentDateMMM(): String = format(LABEL_DATE, Date())

    fun currentDay(): String = format("dd", Date())

    fun currentMonth(): String = format("MM", Date())

    fun currentYear(): String = format("yyyy", Date())

    fun back15DaysDateFromCurrentDay(): String = daysFromToday(-15)

    fun back30DaysDateFromCurrentDay(): String = daysFromToday(-30)

    fun back90DaysDateFromCurrentDay(): String = daysFromToday(-90)

    fun add72DaysDateFromCurrentDay(): String = daysFromToday(72)

    /** The day after a dd/MM/yyyy date, in the same form. */
    fun add1DayInSelectedDate(date: String?): String {
        val parsed = toDate(date) ?: return date ?: ""
        val calendar = Calendar.getInstance()
        calendar.time = parsed
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return format(SCREEN_DATE, calendar.time)
    }

    /** [date] moved two years on; [calendar] is left as it was. */
    fun add2YearsInSelectedDate(date: Date, calendar: Calendar): Date {
        val copy = calendar.clone() as Calendar
        copy.time = date
        copy.add(Calendar.YEAR, 2)
        return copy.time
    }

    /** Day, month and year parts of a dd/MM/yyyy date. */
    fun getDD(date: String?): String = datePart(date, "dd")

    fun getMM(date: String?): String = datePart(date, "MM")

    fun getYYYY(date: String?): String = datePart(date, "yyyy")

    private fun datePart(date: String?, pattern: String): String =
        toDate(date)?.let { format(pattern, it) } ?: ""

    /** The year of a posting date (ddMMyyyy, dd/MM/yyyy or a server date). */
    fun gettingOnlyYear(date: String?): String = datePart(date, "yyyy")

    /** Days from [secondDate] to [firstDate]: negative or zero when [firstDate] is not later. */
    fun daysBetweenTwoDates(firstDate: String?, secondDate: String?): Long {
        val first = toDate(firstDate) ?: return 0
        val second = toDate(secondDate) ?: return 0
        return dayDifference(second, first)
    }

    /** Days from [startDate] to [endDate], both counted. */
    fun daysBetweenTwoDatesIncludeStartDate(endDate: String?, startDate: String?): Long {
        val end = toDate(endDate) ?: return 0
        val start = toDate(startDate) ?: return 0
        return dayDifference(start, end) + 1
    }

    /** Saturdays and Sundays from [startDate] to [endDate], both counted. */
    fun calcuatingSatAndSundayOccurrence(endDate: String?, startDate: String?): Long {
        val end = toDate(endDate) ?: return 0
        val start = toDate(startDate) ?: return 0
        return saturdaySundayCount(start, end).size.toLong()
    }

    /** Every Saturday and Sunday from [startDate] to [endDate], both counted. */
    fun saturdaySundayCount(startDate: Date, endDate: Date): List<Date> {
        val days = ArrayList<Date>()
        val day = startOfDay(startDate)
        val end = startOfDay(endDate)
        while (!day.after(end)) {
            val weekDay = day.get(Calendar.DAY_OF_WEEK)
            if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) days.add(day.time)
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
        return days
    }

    // ------------------------------------------------------------------ date conversions

    /** dd/MM/yyyy (or any server date) to dd-MMM-yyyy. */
    fun convertToDDMMMYYYY(date: String?): String = reformat(date, LABEL_DATE)

    /** dd/MM/yyyy to MM/dd/yyyy. */
    fun convertToDateMMddyyyySlash(date: String?): String = reformat(date, "MM/dd/yyyy")

    /** A label date to yyyy-MM-dd. */
    fun convertToyyyyMMDD(date: String?): String = reformat(date, "yyyy-MM-dd")

    /** A picker date to the SAP form yyyyMMdd. */
    fun convertToyyyymmdd(date: String?): String = reformat(date, "yyyyMMdd")

    /** A TimeNow date to dd/MM/yyyy. */
    @JvmStatic
    fun convertToDateBackSlash(date: String?): String = reformat(date, SCREEN_DATE)

    @JvmStatic
    fun convertToSddMMMyyyy(date: String?): String = reformat(date, "EEE, dd MMM yyyy")

    /** The date part of a punch time, yyyy-MM-dd. */
    fun convertToDDMMMYYYYShoaib(date: String?): String = reformat(date, "yyyy-MM-dd")

    /** A TNA date as the punch date-time the TimeNow service takes. */
    fun convertToPunchDateTime(date: String?): String = reformat(date, "yyyy-MM-dd HH:mm:ss.SSS")

    fun convertToTnaDateTime(date: String?): String = reformat(date, "yyyy-MM-dd HH:mm:ss.SSS")

    fun parseDateToddMMMYYY(date: String?): String = reformat(date, LABEL_DATE)

    fun parseDateToWBHistory(date: String?): String = reformat(date, LABEL_DATE)

    fun parseDateToddMMyyyy(date: String?): String = reformat(date, SCREEN_DATE)

    fun parseDateToddMMyyyy2(date: String?): String = reformat(date, "dd-MM-yyyy")

    fun parseDateToddMMyyyyMMHH(date: String?): String = reformat(date, "dd-MMM-yyyy hh:mm a")

    fun parseDateToddMMyyyyMMHH_(date: String?): String = reformat(date, "dd/MM/yyyy hh:mm a")

    fun parseDateToddMMyyyyMMHHTO(date: String?): String = reformat(date, "dd-MMM-yyyy hh:mm a")

    fun formatDate12(date: String?): String = reformat(date, "dd-MMM-yyyy hh:mm a")

    fun parseDateToHHmm(date: String?): String = reformatTime(date, "HH:mm")

    fun parseDateToDayOfDate(date: String?): String = reformat(date, "dd")

    fun parseDateToDayofWeek(date: String?): String = reformat(date, "EEE")

    /** "Today", "Yesterday", "This Week" or "Older" for an inbox row's date; "" if it is no date. */
    fun formatDateStatus(date: String?): String {
        val parsed = toDate(date) ?: return ""
        val days = dayDifference(parsed, Date())
        return when {
            days <= 0L -> "Today"
            days == 1L -> "Yesterday"
            days < 7L -> "This Week"
            else -> "Older"
        }
    }

    fun parseDate(date: String?): Date? = toDate(date)

    /** Facebook and Instagram times, e.g. 2024-01-15T10:30:00+0000. */
    fun parseFBDate(date: String?): Date? = toDate(date)

    /** Twitter times, e.g. Mon Jan 15 10:30:00 +0000 2024. */
    fun parseTwitterDate(date: String?): Date? = toDate(date)

    /** A holiday date; an unreadable one gives today. */
    fun partDateTime(date: String?): Date = toDate(date) ?: Date()

    /** "yyyy-MM-ddT23:00:00Z" as epoch milliseconds, the number inside /Date(…)/. */
    fun dateTimeToTimeStemp2(dateTime: String?): String =
        toDate(dateTime)?.time?.toString() ?: ""

    /** "dd-MMM-yyyyT23:00:00Z" (the edit screen's fields) as epoch milliseconds. */
    fun dateTimeToTimeStemp2Edit(dateTime: String?): String {
        val text = dateTime ?: return ""
        val split = text.lastIndexOf('T')
        if (split > 0) {
            val day = toDate(text.substring(0, split))
            val time = toTime(text.substring(split + 1).removeSuffix("Z"))
            if (day != null && time != null) {
                val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                utc.timeZone = TimeZone.getTimeZone("UTC")
                return utc.parse(format("yyyy-MM-dd", day) + " " + format("HH:mm:ss", time))!!
                    .time.toString()
            }
        }
        return dateTimeToTimeStemp2(text)
    }

    /** Start of the Outlook calendar range: now, in UTC. */
    fun msCalenderFormat(): String = format("yyyy-MM-dd'T'HH:mm:ss'Z'", Date(), utc = true)

    /** End of the Outlook calendar range: seven days from now, in UTC. */
    fun msCalenderFormat7Days(): String {
        val calendar = today()
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        return format("yyyy-MM-dd'T'HH:mm:ss'Z'", calendar.time, utc = true)
    }

    /** A calendar day as the start date-time of a Teams meeting. */
    fun parseToMSCalendarDate(date: String?): String = reformat(date, "yyyy-MM-dd'T'HH:mm:ss")

    /**
     * The age of [date] in words ("Just now", "5 minutes ago", "3 hours ago", "2 days ago"), or
     * "0" when it is a week old or more, for the caller to show the date itself.
     */
    fun timeAgoInWords(date: Date?): String {
        val millis = System.currentTimeMillis() - (date ?: Date()).time
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        return when {
            minutes < 1 -> "Just now"
            minutes < 60 -> if (minutes == 1L) "1 minute ago" else "$minutes minutes ago"
            hours < 24 -> if (hours == 1L) "1 hour ago" else "$hours hours ago"
            days < 7 -> if (days == 1L) "1 day ago" else "$days days ago"
            else -> "0"
        }
    }

    // ------------------------------------------------------------------ times

    /** A punch time (hh:mm:ss a, HH:mm:ss …) as hh:mm a. */
    @JvmStatic
    fun parseTimeToHHmm(time: String?): String = reformatTime(time, "hh:mm a")

    fun parseTimeToHHmmSpace(time: String?): String = reformatTime(time, "hh:mm a")

    /** "9:05 PM" to "21:05". */
    fun convertingTimeTo24Hrfrom12Hr(time: String?): String = reformatTime(time, "HH:mm")

    /** "21:05" to "09:05 PM". */
    fun convertingTimeTo12HRfrom24HR(time: String?): String = reformatTime(time, "hh:mm a")

    // ------------------------------------------------------------------ text

    /** SAP numbers without their leading zeros: "0000012345" gives "12345", "000" gives "0". */
    fun removeLeadingZeros(value: String?): String {
        val text = value?.trim() ?: return ""
        val stripped = text.trimStart('0')
        return if (stripped.isEmpty() && text.isNotEmpty()) "0" else stripped
    }

    /** "ANNUAL_LEAVE" or "annual leave" as "Annual Leave". */
    fun amendSentence(text: String?): String =
        (text ?: "").replace('_', ' ').trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            .joinToString(" ") { word ->
                word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) }
            }

    /** "SeniorProjectEngineer" as "Senior Project Engineer". */
    fun addSpacingBeforeCapital(text: String?): String =
        (text ?: "").replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ").trim()

    /** An amount as 1,234.50; text that is no number comes back unchanged. */
    fun currencyFormat(amount: String?): String {
        val number = amount?.replace(",", "")?.trim()?.toDoubleOrNull() ?: return amount ?: ""
        return DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(number)
    }

    /** The number in braces of a push payload, "{1234}" or "Request {1234}" gives "1234". */
    fun extractNumberFromBraces(text: String): String =
        Regex("\\{\\s*(\\d+)\\s*\\}").find(text)?.groupValues?.get(1) ?: text

    /** A new random 32-character MD5 hex code. */
    fun generatingMD5(): String {
        val seed = UUID.randomUUID().toString() + System.nanoTime()
        val digest = MessageDigest.getInstance("MD5").digest(seed.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** Keeps emoji and other pictographs out of free-text fields; the rest of the input stays. */
    val filter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (index in start until end) {
            val type = Character.getType(source[index])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                kept.append(source[index])
            }
        }
        if (kept.length == end - start) null else kept.toString()
    }

    fun Log(message: String?) {
        android.util.Log.d(LOG_TAG, message ?: "null")
    }

    // ------------------------------------------------------------------ base64 and files

    /** A picture as base64 JPEG text. */
    fun encodeImage(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    /** A picture as base64 PNG text; [fileName] is the picked file's name. */
    fun encodeImageWPng(bitmap: Bitmap?, fileName: String?): String {
        if (bitmap == null) return ""
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    /** The content of [uri] as base64 text; "" when it cannot be read. */
    fun encodeFileToBase64Binary(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        return try {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            if (bytes == null) "" else Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }

    /** Saves a base64 PDF into the app's Downloads folder and returns the file. */
    fun base64toPDF(base64: String?, context: Context): File? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            folder.mkdirs()
            val file = File(folder, "PaySlip_" + System.currentTimeMillis() + ".pdf")
            file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens a workflow attachment in the attachment viewer. [description] and [action] name the
     * document and the use ("PRINT") and are not needed by the viewer.
     */
    fun downloadFile(
        context: Context,
        documentType: String?,
        description: String?,
        documentNumber: String?,
        fileName: String?,
        action: String?
    ) {
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.US) ?: ""
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        val intent = Intent().setClassName(context, VIEW_ATTACHMENT_SCREEN)
        intent.putExtra("DocumentInfoRecordDocType", documentType ?: "")
        intent.putExtra("DocumentInfoRecordDocNumber", documentNumber ?: "")
        intent.putExtra("MimeType", mimeType)
        intent.putExtra("FileName", fileName ?: "")
        intent.putExtra("from", "PR")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Empties the app's cache folders. */
    fun deleteCache(context: Context) {
        deleteTempFiles(context.cacheDir)
        deleteTempFiles(context.externalCacheDir)
    }

    /** Deletes everything inside [folder], leaving the folder itself. */
    fun deleteTempFiles(folder: File?) {
        folder?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** A QR code of [text], 512 pixels square; null for empty text. */
    fun generateQRCode(text: String?): Bitmap? {
        if (text.isNullOrEmpty()) return null
        return try {
            val size = 512
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    /** What [view] shows, drawn into a bitmap. */
    fun getViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    // ------------------------------------------------------------------ device and views

    /** True on large and extra-large screens. */
    fun isTablet(context: Context?): Boolean {
        val layout = context?.resources?.configuration?.screenLayout ?: return false
        return (layout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @Suppress("DEPRECATION")
    fun isConnectedToInternet(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val info = manager.activeNetworkInfo
        if (info != null) return info.isConnected
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Enables or disables [viewGroup] and every view inside it. */
    fun enableDisableViewGroup(viewGroup: ViewGroup?, enabled: Boolean) {
        if (viewGroup == null) return
        viewGroup.isEnabled = enabled
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is ViewGroup) enableDisableViewGroup(child, enabled) else child.isEnabled = enabled
        }
    }

    /** Status and navigation bars in the colour of the chosen theme (Prefs.themDark). */
    fun changeTopBottomColor(activity: Activity?) {
        val window = activity?.window ?: return
        val preferences = activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val dark = Prefs.getBooleanPref(preferences, Prefs.themDark)
        val color = ContextCompat.getColor(
            activity, if (dark) R.color.helpers_bar_dark else R.color.helpers_bar_light
        )
        window.statusBarColor = color
        window.navigationBarColor = color
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = !dark
        controller.isAppearanceLightNavigationBars = !dark
    }

    /** Dims [view] while it is pressed; the click itself still goes to the view's listener. */
    @SuppressLint("ClickableViewAccessibility")
    fun applyClickEffect(view: View?) {
        view?.setOnTouchListener { pressed, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> pressed.alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressed.alpha = 1f
            }
            false
        }
    }

    /** Rows scrolled into view for the first time zoom in from 120 %. */
    @JvmStatic
    fun setAnimationZoomOut(view: View, position: Int, context: Activity?, lastPosition: Int) {
        if (position > lastPosition) {
            val animation = ScaleAnimation(
                1.2f, 1f, 1.2f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 300
            view.startAnimation(animation)
        }
    }

    // ------------------------------------------------------------------ dialogs and account

    /** An alert with [message] and an OK button. */
    fun showLoginErrorDialog(message: String?, activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(message ?: "")
            .setPositiveButton(R.string.helpers_ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    /**
     * Tells that the session has ended. OK removes the account and its data and opens the login
     * screen in a new task, so Back cannot return to a signed-in screen.
     */
    fun showLoginSessionExpiredDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.helpers_session_expired)
            .setPositiveButton(R.string.helpers_ok) { dialog, _ ->
                dialog.dismiss()
                removeAccountMG(activity)
                val intent = Intent().setClassName(activity, LOGIN_SCREEN)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            .setCancelable(false)
            .show()
    }

    /** Removes the app's Android account and clears the signed-in user's Prefs. */
    fun removeAccountMG(context: Context) {
        val accountManager = AccountManager.get(context)
        for (account in accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            accountManager.removeAccountExplicitly(account)
        }
        Prefs.clearPrefData(context)
    }

    /** Stores [value] under [key] in the user data of the first account of [accountType]. */
    fun addDataInAccount(context: Context, accountType: String, key: String?, value: String?) {
        val accountManager = AccountManager.get(context)
        val account = accountManager.getAccountsByType(accountType).firstOrNull() ?: return
        accountManager.setUserData(account, key, value)
    }

    /**
     * Counts a tap on a service tile for the user: MK/MostUsed/<userId>/<itemId> holds the tile's
     * itemsId and its clickCount (text, as MostUsedModel.ItemClickData reads it).
     */
    fun updateItemClick(userId: String?, itemId: String?) {
        if (userId.isNullOrEmpty() || itemId.isNullOrEmpty()) return
        val reference = FirebaseDatabase.getInstance().getReference("MK/MostUsed/$userId/$itemId")
        reference.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val count = currentData.child("clickCount").value?.toString()?.toIntOrNull() ?: 0
                currentData.value = mapOf("itemsId" to itemId, "clickCount" to (count + 1).toString())
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
            }
        })
    }
}
