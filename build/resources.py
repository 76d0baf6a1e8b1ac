#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path
(target/classes), makes copies of all res/ folders that Debian's aapt (v1, API 29) accepts, packs them
into target/app.ap_ and writes R classes: the app's, and small ones for every other package whose
inner classes extend the app's."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
unpacked = os.path.join(target, 'aar-unpacked')
res_out = os.path.join(target, 'res-aapt')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
APP = 'com.lansadex.app'
MODULES = ['com.lansadex.module_password', 'com.lansadex.module_rijixilie2', 'com.lansadex.lib_dialog',
           'com.lansadex.lib_base', 'com.example.module_file_handler', 'com.example.module_wenjianguanli',
           'com.dalroto.module_video', 'com.dratevio.lib_picker']
COMMITTED_R = {'androidx.viewpager'}  # src/main/java/androidx/viewpager/R.java keeps its numbers
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack():
    libs = []
    for aar in sorted(glob.glob(os.path.join(aars, '**', '*.aar'), recursive=True)):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(unpacked, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith('/') and (not n.startswith('META-INF/') or n.endswith('.kotlin_module')):
                            z.extract(n, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, out, package))
    return libs


def macros_of(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def transform(text, folder, macros):
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

        def styleable(m):
            body = re.sub(r'<attr (?=[^>]*name="android:)([^>]*?)\s*format="[^"]*"([^>]*)>', r'<attr \1\2>', m.group(0))
            return re.sub(r'\s*<attr name="android:lStar"\s*/>', '', body)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def copy_res(src, dst, macros):
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    for folder in sorted(os.listdir(src)):
        if re.search(r'-v(3[1-9]|[4-9]\d)\b', folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                open(d, 'w', encoding='utf-8').write(transform(open(s, encoding='utf-8').read(), folder, macros))
            else:
                shutil.copyfile(s, d)


def write_r(libs):
    r_file = os.path.join(gen, *APP.split('.'), 'R.java')
    text = open(r_file, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    # Precompiled androidx.core reads this index; aapt v1 knows no android:lStar, the app attr stands in.
    text = re.sub(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);',
                  r'\g<0>\n        public static final int ColorStateListItem_android_lStar=\1;', text)
    open(r_file, 'w', encoding='utf-8').write(text)
    inner = re.findall(r'public static class (\w+) \{', text)
    packages = set(MODULES) | {p for _, out, p in libs if os.path.getsize(os.path.join(out, 'R.txt')) > 0}
    for package in sorted(packages - COMMITTED_R - {APP}):
        body = ''.join(f'    public static class {c} extends {APP}.R.{c} {{}}\n' for c in inner)
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')


def main():
    os.makedirs(classes, exist_ok=True)
    libs = unpack()
    lib_res = [os.path.join(out, 'res') for _, out, _ in libs if os.path.isdir(os.path.join(out, 'res'))]
    app_res = os.path.join(base, 'src', 'main', 'res')
    macros = macros_of(lib_res)
    dirs = []
    for i, src in enumerate([app_res] + lib_res):
        dst = os.path.join(res_out, '%03d' % i)
        copy_res(src, dst, macros)
        dirs.append(dst)
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-I', FRAMEWORK,
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-J', gen,
           '-F', os.path.join(target, 'app.ap_')]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    write_r(libs)


main()
