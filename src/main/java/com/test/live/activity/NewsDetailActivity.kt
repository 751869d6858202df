/*
 * Shows one news story passed in the intent: its title, formatted date, text, and its image, with
 * a spinner shown until the image load ends either way.
 */
package com.test.live.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.live.binding.NewsDetailBinding
import app.live.model.NewsItem
import coil.Coil
import coil.request.ImageRequest
import com.test.live.R
import java.text.SimpleDateFormat
import java.util.Date

/** One news story (the extra "NESW_ID" from NewsAdapter): title, date, text and image. */
class NewsDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the extra is missing, since the screen has no story to show without it.
        val news = intent.getParcelableExtra<NewsItem>("NESW_ID")!!
        binding.newsTitle.text = news.title
        // The date is epoch milliseconds, printed as full month name, two-digit day and four-digit
        // year in the device's locale; a null date leaves the field empty.
        binding.newsDate.text = news.date?.let { SimpleDateFormat("MMMM dd, yyyy").format(Date(it)) }
        binding.newsDetail.text = news.description
        // Shared by success and failure so the spinner hides in both cases; the app icon stands in
        // while loading and on error.
        val loaded = { _: ImageRequest, _: Any -> binding.progressBar.visibility = View.GONE }
        Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).data(news.imageUrl).target(binding.newsImage)
            .placeholder(R.drawable.app_icon).error(R.drawable.app_icon)
            .listener(onError = loaded, onSuccess = loaded).build())
        binding.backImage.setOnClickListener { finish() }
    }
}
