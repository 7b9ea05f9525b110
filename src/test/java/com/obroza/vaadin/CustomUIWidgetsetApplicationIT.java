/*
 * Runs browser tests against the application served at localhost:8080. One headless Chromium and
 * one 30-second wait are created before all tests, shared by every test and quit after them. Each
 * test goes through load, which blocks until the click widget is visible, so later lookups see a
 * rendered page. Most loads add restartApplication to start from a fresh application; the reload
 * that checks the picked date leaves it off so the same server state is read back.
 */
package com.obroza.vaadin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.openqa.selenium.support.ui.ExpectedConditions.attributeContains;
import static org.openqa.selenium.support.ui.ExpectedConditions.numberOfElementsToBeMoreThan;
import static org.openqa.selenium.support.ui.ExpectedConditions.textToBePresentInElement;
import static org.openqa.selenium.support.ui.ExpectedConditions.visibilityOfElementLocated;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Drives the application that Jetty serves for the integration tests in
 * headless Chromium, whose en-US locale alone would give a twelve-hour clock.
 */
class CustomUIWidgetsetApplicationIT {

    private static final String URL = "http://localhost:8080/";

    private static WebDriver driver;

    private static WebDriverWait wait;

    @BeforeAll
    static void startBrowser() {
        ChromeOptions options = new ChromeOptions();
        // Fixed paths: the tests need Chromium and its driver installed at exactly these
        // locations.
        options.setBinary("/usr/bin/chromium");
        // Pinning en-US means the 24-hour selects asserted later can only come from the server's
        // setting, not the browser locale.
        options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-quic",
                "--no-first-run", "--disable-background-networking", "--disable-component-update",
                "--disable-sync", "--lang=en-US");
        driver = new ChromeDriver(new ChromeDriverService.Builder()
                .usingDriverExecutable(new File("/usr/bin/chromedriver")).build(), options);
        // Any wait below that exceeds 30 seconds throws a timeout, which fails the test.
        wait = new WebDriverWait(driver, Duration.ofSeconds(30));
    }

    @AfterAll
    static void stopBrowser() {
        driver.quit();
    }

    /** Loads the page and waits until the click widget is drawn. */
    private static WebElement load(String url) {
        driver.get(url);
        return wait.until(visibilityOfElementLocated(By.className("v-widgetsettest")));
    }

    /** Opens the date field's popup and returns its time selects. */
    private static List<WebElement> openPopup() {
        driver.findElement(By.className("v-datefield-button")).click();
        // Returns once at least one time select exists; the callers assert the exact count
        // themselves.
        return wait.until(numberOfElementsToBeMoreThan(
                By.cssSelector(".v-datefield-calendarpanel-time select"), 0));
    }

    @Test
    void startShowsMainWindowWithOwnWidgets() {
        WebElement widget = load(URL + "?restartApplication");
        assertEquals("Sampleinvientchart2 Application", driver.getTitle());
        assertEquals("After 0 mouse clicks:", widget.getText());
        assertTrue(driver.findElement(By.className("v-datefield-popupcalendar")).isDisplayed());
    }

    @Test
    void dateFieldUsesServersClockAndSendsPickedDate() {
        WebElement widget = load(URL + "?restartApplication");
        List<WebElement> selects = openPopup();
        // The twelve-hour test below expects a fifth select, so four shows no AM/PM select was
        // drawn.
        assertEquals(4, selects.size(), "hours, minutes, seconds, milliseconds: no AM/PM");
        Select hours = new Select(selects.get(0));
        assertEquals(24, hours.getOptions().size());
        // Hours run from 00, as a 24-hour clock does; a twelve-hour clock starts at 12.
        assertEquals("00", hours.getOptions().get(0).getText());
        hours.selectByVisibleText("15");
        // Picking day 15 after hour 15 gives text such as 3/15/2024, 15:07:42.123, which the
        // pattern checks.
        driver.findElement(By.xpath("//span[text()='15']")).click();
        By text = By.className("v-datefield-textfield");
        String picked = driver.findElement(text).getAttribute("value");
        assertTrue(picked.matches("\\d+/15/\\d+, 15:\\d\\d:\\d\\d\\.\\d{3}"), picked);

        // The click forces a server round trip; waiting for After 1 ensures it finished before
        // reloading.
        widget.click();
        wait.until(textToBePresentInElement(widget, "After 1"));
        load(URL);
        // Without restartApplication the reload reads the date back from the server, proving it
        // was sent.
        assertEquals(picked, driver.findElement(text).getAttribute("value"));

        driver.findElement(text).clear();
        // The tab moves focus away, which makes the field parse the bad text.
        driver.findElement(text).sendKeys("no date\t");
        wait.until(attributeContains(By.className("v-datefield"), "class", "v-datefield-parseerror"));
    }

    @Test
    void dateFieldToldTwelveHourClockShowsAmPm() {
        load(URL + "twelve-hour-clock/?restartApplication");
        List<WebElement> selects = openPopup();
        assertEquals(5, selects.size());
        assertEquals("12", new Select(selects.get(0)).getOptions().get(0).getText());
    }

    @Test
    void clicksAreCountedByServer() {
        WebElement widget = load(URL + "?restartApplication");
        widget.click();
        widget.click();
        // Two clicks give a count of 2; the text after the colon is the message the client
        // reported.
        wait.until(textToBePresentInElement(widget, "After 2 mouse clicks: left click"));
    }

}
