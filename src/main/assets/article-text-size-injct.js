// Injected at the end of each article's body (PopupPageFragment). [[FONTSIZE]] is replaced with the
// stored size, e.g. "26px". The page calls increaseTextSize()/decreaseTextSize(); the new size is
// reported to the app through the "Android" interface, which stores it and tells the other
// articles, and the app calls setFontSizeTo(size) on those.
var articleFontSize = "[[FONTSIZE]]";

function setFontSizeTo(size) {
    articleFontSize = size;
    document.body.style.fontSize = size;
}

function stepFontSize(step) {
    var size = Math.max(10, parseInt(articleFontSize, 10) + step) + "px";
    setFontSizeTo(size);
    return size;
}

function increaseTextSize() {
    Android.increaseTextSize(stepFontSize(2));
}

function decreaseTextSize() {
    Android.decreaseTextSize(stepFontSize(-2));
}

setFontSizeTo(articleFontSize);
